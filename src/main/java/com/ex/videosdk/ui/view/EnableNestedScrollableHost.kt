/*
 * A FrameLayout placed around a ViewPager2 that arbitrates touch gestures between its content and
 * the parent. onFinishInflate caches the touch slop and finds the first ViewPager2 child, throwing
 * an exception if there is none. During interception, DOWN blocks the parent. Once a MOVE passes
 * the slop, movement across the pager's axis releases the parent. Movement along that axis keeps
 * the parent blocked if the content can still scroll that way; otherwise it releases the parent
 * and intercepts.
 */
package com.ex.videosdk.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout

import androidx.viewpager2.widget.ViewPager2

import kotlin.math.abs

class EnableNestedScrollableHost @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    private var touchSlop = 0
    private var parentViewPager: ViewPager2? = null
    private var initialX = 0.0f
    private var initialY = 0.0f

    private fun canChildScroll(orientation: Int, delta: Float): Boolean {
        // The sign is flipped because a finger moving right (dx = +30) scrolls content toward its
        // start, so the check is canScrollHorizontally(-30).
        val direction = -delta.toInt()
        return when (orientation) {
            // 0 and 1 match ViewPager2's horizontal and vertical orientation values.
            0 -> getChildAt(0).canScrollHorizontally(direction)
            1 -> getChildAt(0).canScrollVertically(direction)
            else -> throw IllegalArgumentException()
        }
    }

    private fun handleInterceptTouchEvent(e: MotionEvent): Boolean {
        val parentViewPager = parentViewPager ?: return false

        // Get child orientation.
        val orientation = parentViewPager.orientation

        if (e.action == MotionEvent.ACTION_DOWN) {
            initialX = e.x
            initialY = e.y
            // Blocking the parent at DOWN keeps it from taking the gesture before the direction is
            // known.
            parent.requestDisallowInterceptTouchEvent(true)
        } else if (e.action == MotionEvent.ACTION_MOVE) {
            val dx = e.x - initialX
            val dy = e.y - initialY
            val isVpHorizontal = orientation == ViewPager2.ORIENTATION_HORIZONTAL

            // Get distance to ensure intent is clear.
            val dX = abs(dx) * if (isVpHorizontal) .5f else 1f
            val dY = abs(dy) * if (isVpHorizontal) 1f else .5f

            if (dX > touchSlop || dY > touchSlop) {
                // This is true when the dominant movement is perpendicular to the pager, so the
                // parent is allowed to handle it.
                if (isVpHorizontal == (dY > dX)) {
                    parent.requestDisallowInterceptTouchEvent(false)
                } else if (!canChildScroll(orientation, if (isVpHorizontal) dx else dy)) {
                    parent.requestDisallowInterceptTouchEvent(false)
                    // Returning true makes this view intercept the rest of the gesture from its
                    // children.
                    return true
                } else {
                    parent.requestDisallowInterceptTouchEvent(true)
                }
            }
        }
        return false
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child is ViewPager2) {
                parentViewPager = child
                break
            }
        }
        if (parentViewPager == null)
            throw IllegalStateException("The root child of ViewPager2Container must contains a ViewPager2")
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return handleInterceptTouchEvent(ev)
    }
}
