/*
 * Status-bar helpers on ImmersionBar: the bar's height, dark or light icons, and a transparent bar
 * with content beneath it; each Activity extension forwards to the plain function of the same
 * name.
 */
package com.ex.videosdk.ext

import android.app.Activity
import android.graphics.Color
import android.view.View
import com.gyf.immersionbar.ImmersionBar

fun getStatusBarHeight(activity: Activity): Int = ImmersionBar.getStatusBarHeight(activity)

@JvmName("getStatusBarHeightEx")
fun Activity.getStatusBarHeight(): Int = getStatusBarHeight(this)

/** light: dark icons on a light bar. */
fun statusBarLight(activity: Activity, light: Boolean) {
    ImmersionBar.with(activity).statusBarDarkFont(light).init()
}

@JvmName("statusBarLightEx")
fun Activity.statusBarLight(light: Boolean) = statusBarLight(this, light)

/** The content draws under a transparent status bar. */
fun setImmersiveModeWithStatusBar(activity: Activity) {
    ImmersionBar.with(activity).transparentStatusBar().statusBarColorInt(Color.TRANSPARENT).init()
    // Or-ing keeps the flags already set while letting the layout extend under the status bar.
    activity.window.decorView.systemUiVisibility =
        activity.window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
}
