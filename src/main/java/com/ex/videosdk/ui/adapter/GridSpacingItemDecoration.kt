/*
 * Adds even gaps around the cells of a grid list by setting each item's offsets from its adapter
 * position and its column. With includeEdge the outer edges also get the full spacing; without it,
 * only the gaps between cells do.
 */
package com.ex.videosdk.ui.adapter

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 *  网格列表的间距装饰
 */
class GridSpacingItemDecoration(
    private var spanCount: Int,
    private var spacing: Int,
    private var includeEdge: Boolean
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)  //view对应的position
        var column = position

        if (spanCount > 0) {
            column = position % spanCount    //view对应的列
        }
        if (includeEdge) {
            if (spanCount > 0) {
                // The left and right shares are split so that every column loses the same width.
                // With spanCount 3 and spacing 30, the columns get left/right offsets of 30/10,
                // 20/20 and 10/30.
                outRect.left = spacing - column * spacing / spanCount
                outRect.right = (column + 1) * spacing / spanCount
            } else {
                outRect.left = spacing
                outRect.right = spacing
            }
            if (position < spanCount) {
                //顶部的spanCount个view
                outRect.top = spacing
            }
            outRect.bottom = spacing
        } else {
            if (spanCount > 0) {
                // With the same numbers and no edges, the offsets are 0/20, 10/10 and 20/0, so
                // each gap between two neighbours still adds up to 30.
                outRect.left = column * spacing / spanCount
                outRect.right = spacing - (column + 1) * spacing / spanCount
            } else {
                outRect.left = 0
                outRect.right = 0
            }
            if (position >= spanCount) {
                outRect.top = spacing
            }
        }
    }

}
