/*
 * A LinearLayout that decides, for each touch gesture, whether its parent may intercept. A bitmask
 * read from the custom_forbid_slide_mode attribute selects the checks. While the shared
 * isDisableScroll flag is set, every event blocks the parent. Otherwise DOWN records the start
 * point, and each MOVE compares the distance travelled on the two axes to grant or withdraw
 * interception.
 */
package com.ex.videosdk.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.LinearLayout

import com.ex.videosdk.R
import com.ex.videosdk.base.ViewModelAccessor

import kotlin.math.abs

class DisableScrollableNested @JvmOverloads  constructor(context: Context?, attrs: AttributeSet? = null,  defStyleAttr: Int = -1) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Bit 1 enables the vertical-favouring check and bit 2 the horizontal-favouring one. When
     * there are no attrs the mode stays 0, so MOVE events never change interception.
     */
    private var mSideModel:Int = 0
    var splitFlag:Boolean =  false
    var mInitialTouchX = -1f
    var mInitialTouchY = -1f

    init {
        attrs?.let {
            val ta = this.context.theme
                .obtainStyledAttributes(it, R.styleable.SrlCustomViewPage2Nested, defStyleAttr, 0)
            try {
                mSideModel = ta.getInteger(
                    R.styleable.SrlCustomViewPage2Nested_custom_forbid_slide_mode,
                    0
                )
            } finally {
                ta.recycle()
            }
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev==null) return super.dispatchTouchEvent(ev)


        // Returning early here means DOWN coordinates are not recorded while the flag is set.
        if(ViewModelAccessor.appViewModel.isDisableScroll){
            parent.requestDisallowInterceptTouchEvent(true)

            return super.dispatchTouchEvent(ev)
        }else if (ev.action == MotionEvent.ACTION_DOWN) {
            mInitialTouchX = ev.x
            mInitialTouchY = ev.y
            splitFlag= true
        }else if(ev.action ==  MotionEvent.ACTION_MOVE){
            // If neither low bit is set, both distances stay 0 and neither check below runs.
            val xDiff =   if ((mSideModel and 3) > 0) abs(ev.x - mInitialTouchX) else 0f
            val yDiff =  if ((mSideModel and 3) > 0) abs(ev.y - mInitialTouchY) else 0f

            if ((mSideModel and 1) == 1) {

                // Example: xDiff 600 and yDiff 50 gives 50 > 100, which is false, so the parent
                // may intercept; with xDiff 400, 50 > -100 is true and the parent is blocked.
                if (yDiff > xDiff - 500) parent.requestDisallowInterceptTouchEvent(true)
                else parent.requestDisallowInterceptTouchEvent(false)
            }

            // With mode 3 both blocks run, and this second call decides the final state.
            if ((mSideModel and 2) == 2) {
                if (xDiff > yDiff - 500) parent.requestDisallowInterceptTouchEvent(true)
                else parent.requestDisallowInterceptTouchEvent(false)
            }
        }


        return super.dispatchTouchEvent(ev)
    }
}
