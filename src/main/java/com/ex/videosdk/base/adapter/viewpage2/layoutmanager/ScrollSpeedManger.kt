/*
 * Replaces a ViewPager2's internal layout manager with one whose smooth scrolls take a
 * deceleration time read from the adapter, while still honouring the pager's offscreen page limit.
 * install builds the manager from the existing one's orientation and sets it on the pager's inner
 * RecyclerView. It then uses reflection to point the pager's own mLayoutManager and those of its
 * page-transformer and scroll-event helpers at the same instance. getPageSize, measured from the
 * inner RecyclerView, feeds the extra layout space calculation.
 */
package com.ex.videosdk.base.adapter.viewpage2.layoutmanager

import android.annotation.SuppressLint
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.ex.videosdk.base.adapter.viewpage2.SmartViewPager2Adapter

import viewpager.ViewPager2Helper

class ScrollSpeedManger(
    private val viewPager: ViewPager2,
    private val adapter: SmartViewPager2Adapter,
    linearLayoutManager: LinearLayoutManager
) : LinearLayoutManager(viewPager.context, linearLayoutManager.orientation, false) {


    companion object {

        fun install(viewPager2: ViewPager2, smartViewPager2Adapter: SmartViewPager2Adapter){
            // When adapter.i() is below 100, nothing is replaced and the pager keeps its stock
            // layout manager.
            if (smartViewPager2Adapter.i()<100L) {
                return
            }
            try {
                // The inner RecyclerView is taken as the pager's first child.
                val recyclerView = viewPager2.getChildAt(0) as RecyclerView
                val layout = recyclerView.layoutManager as LinearLayoutManager?
                val scroller = layout?.let {
                    ScrollSpeedManger (viewPager2, smartViewPager2Adapter, it)
                }

                recyclerView.layoutManager = scroller

                // The pager and its helpers each hold their own layout manager reference, so every
                // one is pointed at the new manager to stay in step with the RecyclerView.
                val field = ViewPager2::class.java.getDeclaredField("mLayoutManager")
                field.isAccessible = true
                field.set(viewPager2, scroller)

                var field1 = ViewPager2::class.java.getDeclaredField("mPageTransformerAdapter")
                field1.isAccessible = true
                val mPageTransformerAdapter = field1[viewPager2]
                if (mPageTransformerAdapter!=null) {
                    val field2 = mPageTransformerAdapter.javaClass.getDeclaredField("mLayoutManager")
                    field2.isAccessible = true
                    field2[mPageTransformerAdapter] = scroller
                }
                field1 = ViewPager2::class.java.getDeclaredField("mScrollEventAdapter")
                field1.isAccessible = true
                val mScrollEventAdapter = field1[viewPager2]
                if (mScrollEventAdapter!=null) {
                    val field2 = mScrollEventAdapter.javaClass.getDeclaredField("mLayoutManager")
                    field2.isAccessible = true
                    field2[mScrollEventAdapter] = scroller
                }
            } catch (e: Exception) {
                // Reflection failures are caught and printed, so install never throws; assignments
                // made before the failure remain.
                e.printStackTrace()
            }

        }

    }


    // 适配OffscreenPageLimit
    @SuppressLint("RestrictedApi")
    override fun calculateExtraLayoutSpace(state: RecyclerView.State, extraLayoutSpace: IntArray) {
        val pageLimit = viewPager.offscreenPageLimit
        if (pageLimit == ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT) {
            // Only do custom calculation when caching offscreen pages is needed. In the default case
            // we let super() take our back.
            super.calculateExtraLayoutSpace(state, extraLayoutSpace)
            return
        }
        // Page size 1040 with limit 2 gives 2080 extra pixels at both start and end, keeping two
        // pages on each side laid out.
        val calculatedViewLength = getPageSize() * pageLimit
        extraLayoutSpace[0] = calculatedViewLength
        extraLayoutSpace[1] = calculatedViewLength

    }

    @SuppressLint("RestrictedApi")
    override fun requestChildRectangleOnScreen(
        parent: RecyclerView, child: View, rect: Rect, immediate: Boolean,
        focusedChildVisible: Boolean
    ): Boolean {
        // Returning false stops RecyclerView from scrolling to bring a focused child's rectangle
        // on screen, so focus changes do not move the page.
        return false
    }

    override fun smoothScrollToPosition(recyclerView: RecyclerView?, state: RecyclerView.State?, position: Int) {
        val linearSmoothScroller = object: LinearSmoothScroller(recyclerView!!.context){
            // The time ignores dx, so every smooth scroll decelerates over adapter.i() as Int,
            // whatever the distance.
            override fun calculateTimeForDeceleration(dx: Int): Int {
                return  this@ScrollSpeedManger.adapter.i().toInt()
            }
        }
        linearSmoothScroller.targetPosition = position
        startSmoothScroll(linearSmoothScroller)
    }

    @SuppressLint("RestrictedApi")
    fun getPageSize(): Int {
        val rvSize: View = ViewPager2Helper.getRecyclerView(viewPager)!!
        // Page size is the extent along the scroll axis minus padding: width 1080 with 20 padding
        // on each side gives 1040.
        return if (orientation == RecyclerView.HORIZONTAL) {
            rvSize.width - rvSize.paddingLeft - rvSize.paddingRight
        } else {
            rvSize.height - rvSize.paddingTop - rvSize.paddingBottom
        }
    }

}
