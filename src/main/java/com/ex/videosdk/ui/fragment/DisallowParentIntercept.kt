/*
 * When invoked, stops the view's parent from intercepting its touch events.
 */
package com.ex.videosdk.ui.fragment

import android.view.View

private object DisallowParentIntercept : (View) -> Unit {
	override fun invoke(view: View) {
		view.parent.requestDisallowInterceptTouchEvent(true)
	}
}
