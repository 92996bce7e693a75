/*
 * Lays out RecyclerView items in wrapping rows: each child is measured, placed right of the
 * previous one, and moved to a new row when it would pass the RecyclerView's width.
 * onLayoutChildren scraps all attached views and then places every item from position 0 in one
 * pass, so each layout call rebuilds the whole arrangement.
 */
package com.ex.videosdk.base.adapter.viewpage2.layoutmanager

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import kotlin.math.max

class AutoLineFeedLayoutManager(context: Context) : LinearLayoutManager(context) {

    /**
     * Children get WRAP_CONTENT both ways so each measures to its own content, which the
     * row-fitting test relies on.
     */
    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        // 使用 WRAP_CONTENT 以允许动态高度
        return RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.WRAP_CONTENT,
            RecyclerView.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State?) {
        detachAndScrapAttachedViews(recycler) // 移除并回收所有当前布局的视图
        state ?: return

        var lineWidth = 0 // 当前行的总宽度
        var lineHeight = 0 // 当前行的最大高度
        var left: Int
        var top = 0 // 当前行的顶部位置

        for (i in 0 until state.itemCount) {
            val view: View
            try {
                // Positions the recycler cannot supply are skipped and take no space in any row.
                view = recycler.getViewForPosition(i) // 获取子视图
            } catch (e: IndexOutOfBoundsException) {
                // 如果发生数组越界异常，直接跳过当前循环
                continue
            }

            val params = view.layoutParams as RecyclerView.LayoutParams
            // 添加视图到RecyclerView
            addView(view)

            // 测量子视图时使用实际宽高和间距
            measureChildWithMargins(view, 0, 0)

            // 计算子视图的实际宽度和高度，考虑间距
            val childWidth = getDecoratedMeasuredWidth(view) + params.leftMargin + params.rightMargin
            val childHeight = getDecoratedMeasuredHeight(view) + params.topMargin + params.bottomMargin

            // 判断是否换行
            if (lineWidth + childWidth <= width) {
                // Fits on the current row: with width 1000 and two children 400 wide, the second
                // goes at left 400 and lineWidth becomes 800, which is also its right edge, hence
                // lineWidth - rightMargin.
                left = lineWidth
                lineWidth += childWidth
                lineHeight = max(lineHeight, childHeight)
                layoutDecorated(
                    view,
                    left + params.leftMargin,
                    top + params.topMargin,
                    lineWidth - params.rightMargin,
                    top + childHeight - params.bottomMargin
                )
            } else {
                // A third child 300 wide would need 1100, so top moves down by the finished row's
                // tallest height, or by this child's own height if lineHeight is still 0.
                top += if (lineHeight == 0) childHeight else lineHeight
                left = 0
                lineWidth = childWidth
                lineHeight = childHeight

                // 当前子视图换行后的布局
                layoutDecorated(
                    view,
                    left + params.leftMargin,
                    top + params.topMargin,
                    lineWidth - params.rightMargin,
                    top + childHeight - params.bottomMargin
                )
            }
        }
    }



}
