/*
 * A seek bar that, for every touch event it receives, stops its parent from intercepting the
 * gesture and publishes whether a drag is still in progress through the shared
 * appViewModel.isDisableScroll flag, which DisableScrollableNested reads.
 */
package com.ex.videosdk.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.appcompat.widget.AppCompatSeekBar

import com.ex.videosdk.base.ViewModelAccessor

class CustomSeekBar @JvmOverloads  constructor(context: Context, attrs: AttributeSet? = null,  defStyleAttr: Int = androidx.appcompat.R.attr.seekBarStyle) : AppCompatSeekBar(context, attrs, defStyleAttr) {
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // This runs for every event, UP and CANCEL included, so the request is renewed on each
        // move of the drag.
        parent.requestDisallowInterceptTouchEvent(true)
        ev?.let {
            // Keep outer containers from scrolling until the gesture ends
            ViewModelAccessor.appViewModel.isDisableScroll=  it.action !=  MotionEvent.ACTION_UP && it.action != MotionEvent.ACTION_CANCEL
        }
        return super.dispatchTouchEvent(ev)
    }
}
