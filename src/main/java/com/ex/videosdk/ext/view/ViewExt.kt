/*
 * View helpers: visibility switches, a guard against repeated clicks, dp to px conversion, Glide
 * image loading, RecyclerView setup and a text-change callback. The click guard keeps one time
 * stamp for the whole file, so a click accepted on one view also holds back clicks on every other
 * view that uses clickNoRepeat within the interval.
 */
package com.ex.videosdk.ext.view

import android.app.Activity
import android.content.res.Resources
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ex.videosdk.ext.getStatusBarHeight

fun View.visible() {
    visibility = View.VISIBLE
}

@JvmName("visibleView")
fun visible(view: View) = view.visible()

fun View.gone() {
    visibility = View.GONE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.visibleOrGone(flag: Boolean) {
    visibility = if (flag) View.VISIBLE else View.GONE
}

private var lastClickTime = 0L

/** A click within interval ms of the last accepted one is dropped. */
fun View.clickNoRepeat(interval: Long = 500, action: (view: View) -> Unit) {
    setOnClickListener {
        val now = System.currentTimeMillis()
        // The first click always passes; with interval 500, a click 300 ms after an accepted one
        // is dropped, and one at 500 ms passes.
        if (lastClickTime == 0L || now - lastClickTime >= interval) {
            lastClickTime = now
            action(it)
        }
    }
}

@get:JvmName("dp2pxValue")
val Int.dp2px: Int get() = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

fun getDp2px(dp: Int): Int = dp.dp2px

@JvmName("getDp2pxEx")
fun Int.getDp2px(): Int = dp2px

fun ImageView.load(url: String?) {
    Glide.with(this).load(url).into(this)
}

fun ImageView.load(url: String?, width: Int) {
    Glide.with(this).load(url).override(width).into(this)
}

fun ImageView.load(resId: Int) {
    setImageResource(resId)
}

fun TextView.setTextEx(text: CharSequence): TextView = apply { this.text = text }

fun setTextEx(textView: TextView?, text: String): TextView? = textView?.apply {
    this.text = text
}

fun RecyclerView.init(
    manager: RecyclerView.LayoutManager,
    adapter: RecyclerView.Adapter<*>,
    isVPScroll: Boolean = true,
    isAdapterAnim: Boolean = true,
): RecyclerView = apply {
    layoutManager = manager
    // Fixed size tells RecyclerView that changes to its items don't change its own size, so it
    // skips relaying itself out.
    setHasFixedSize(true)
    this.adapter = adapter
    isNestedScrollingEnabled = isVPScroll
    if (!isAdapterAnim) itemAnimator = null
}

fun EditText.afterTextChange(action: (String) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            action(s.toString())
        }
    })
}

fun statusBarHeights(activity: Activity): Int = getStatusBarHeight(activity)
