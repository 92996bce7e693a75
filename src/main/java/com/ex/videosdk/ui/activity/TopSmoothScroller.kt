/*
 * Linear smooth scroller that snaps the target item to the start edge on both axes, so in a
 * vertical list it stops at the top.
 */
package com.ex.videosdk.ui.activity

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

// 自定义的平滑滚动器，滚动时将目标项对齐到起始位置
class TopSmoothScroller(context: Context) : LinearSmoothScroller(context) {

    // 设置水平和垂直方向的对齐方式为起始位置
    override fun getHorizontalSnapPreference(): Int {
        return SNAP_TO_START // 滚动到水平方向的左边
    }

    override fun getVerticalSnapPreference(): Int {
        return SNAP_TO_START // 滚动到垂直方向的顶部
    }

}
