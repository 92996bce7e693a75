package com.ex.videosdk.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.appcompat.widget.AppCompatSeekBar

import com.ex.videosdk.base.ViewModelAccessor

/**
 * Seek bar that claims the gesture from its ancestors, so that scrolling containers do not steal a
 * drag from the thumb.
 */
class CustomSeekBar @JvmOverloads  constructor(context: Context, attrs: AttributeSet? = null,  defStyleAttr: Int = -1) : AppCompatSeekBar(context, attrs, defStyleAttr) {
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Sent on every event, including ACTION_DOWN, so no ancestor can intercept even the first
        // move.
        parent.requestDisallowInterceptTouchEvent(true)
        ev?.let {
            // Keep outer containers from scrolling until the finger is lifted
            ViewModelAccessor.appViewModel.isDisableScroll=  it.action !=  MotionEvent.ACTION_UP
        }
        return super.dispatchTouchEvent(ev)
    }
}
