package com.bralalor.util

import android.app.Activity
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.bralalor.R

/**
 * 短剧页面（com.ex.videosdk）上的提醒条：解锁剧集可领金币。每个页面最多一个，页面销毁时移除。
 */
object VideoRemindManager {
    private const val TAG_REMIND_VIEW = "video_remind_view"

    fun addRemindView(activity: Activity) {
        val content = activity.findViewById<FrameLayout>(android.R.id.content) ?: return
        if (content.findViewWithTag<TextView>(TAG_REMIND_VIEW) != null) return
        val view = TextView(activity).apply {
            tag = TAG_REMIND_VIEW
            setText(R.string.video_remind)
            setBackgroundResource(R.color.video_remind_bg)
            setTextColor(activity.getColor(android.R.color.white))
            setPadding(24, 12, 24, 12)
        }
        content.addView(view, FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
            Gravity.TOP or Gravity.END
        ))
    }

    fun removeRemindView(activity: Activity) {
        val content = activity.findViewById<FrameLayout>(android.R.id.content) ?: return
        content.findViewWithTag<TextView>(TAG_REMIND_VIEW)?.let { content.removeView(it) }
    }
}
