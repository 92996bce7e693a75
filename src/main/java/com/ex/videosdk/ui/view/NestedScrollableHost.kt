/*
 * A FrameLayout that reads android:nestedScrollingEnabled (default true) and builds one inner
 * proxy that fills it: EnableNestedScrollableHost when the value is true, DisableScrollableNested
 * when it is false. The addView override then sends every other child into that proxy, so inflated
 * XML children end up inside it.
 */
package com.ex.videosdk.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

class NestedScrollableHost : FrameLayout {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val ta = context.obtainStyledAttributes(
            attrs, intArrayOf(
                android.R.attr.nestedScrollingEnabled
            )
        )
        nestedScrollable = ta.getBoolean(0, true)
        val layout: ViewGroup = if (nestedScrollable) {
            EnableNestedScrollableHost(context)
        } else {
            DisableScrollableNested(context)
        }
        // proxyView must be assigned before addView, because the override compares the child
        // against it and would otherwise reach proxyView!! while it is still null.
        proxyView = layout
        // Index -1 appends the view, and -1, -1 are MATCH_PARENT for width and height.
        addView(layout, -1, -1)
        ta.recycle()
    }

    private var nestedScrollable: Boolean = false

    var proxyView: ViewGroup? = null

    // Children other than the proxy itself are forwarded into the proxy
    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams?) {
        if (child != this.proxyView) {
            proxyView!!.addView(child, index, params)
        } else {
            super.addView(child, index, params)
        }
    }


}
