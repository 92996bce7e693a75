package com.bralalor.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.my365.util.UiUtil

/**
 * A blank strip standing in for the status bar area of an immersive screen: [setup] gives it the
 * status bar's height.
 */
class StatusBarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    fun setup() {
        val params = layoutParams ?: return
        params.height = UiUtil.getStatusBarHeight(context)
        layoutParams = params
    }
}
