package com.ex.videosdk.ext

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.ex.videosdk.ext.view.dp2px

/**
 * Puts the drawable (width and height in dp) at the start (0), end (1) or top (2) of the text; a
 * resource id of 0 clears it.
 */
fun TextView.setDrawableEx(width: Int, height: Int, direction: Int, drawableRes: Int): TextView = apply {
    // setCompoundDrawables draws with the bounds as set, so they are set here: 24 dp at density
    // 2.0 gives 48 px.
    val drawable = if (drawableRes == 0) null else ContextCompat.getDrawable(context, drawableRes)?.apply {
        setBounds(0, 0, width.dp2px, height.dp2px)
    }
    // Each branch passes null for the other three sides, so any drawable set earlier on them is
    // cleared.
    when (direction) {
        1 -> setCompoundDrawables(null, null, drawable, null)
        2 -> setCompoundDrawables(null, drawable, null, null)
        else -> setCompoundDrawables(drawable, null, null, null)
    }
}

fun TextView.setDrawable(width: Int, height: Int, direction: Int, drawableRes: Int): TextView =
    setDrawableEx(width, height, direction, drawableRes)

/** Colours the characters from start (inclusive) to end (exclusive). */
fun TextView.setSpanTextColor(color: Int, start: Int, end: Int): TextView = apply {
    // start and end must lie within the current text, or setSpan throws IndexOutOfBoundsException.
    val span = SpannableString(text)
    span.setSpan(ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    text = span
}

/** Shows keyword as the text, in the colour. */
fun TextView.setKeywordTextColor(color: Int, keyword: String): TextView = apply {
    // The colour covers the whole text, not only the keyword, and any earlier text is replaced.
    text = keyword
    setTextColor(color)
}

object ClickSpanUtil {
    /** Makes the characters from startIndex to endIndex a link in the colour that runs onClick. */
    fun setClickSpan(textView: TextView, color: Int, startIndex: Int, endIndex: Int, onClick: () -> Unit) {
        val span = SpannableString(textView.text)
        span.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) = onClick()
            // Without this override the link takes the theme's link colour and an underline.
            override fun updateDrawState(ds: TextPaint) {
                ds.color = color
                ds.isUnderlineText = false
            }
        }, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        textView.text = span
        // Without LinkMovementMethod a ClickableSpan gets no clicks.
        textView.movementMethod = LinkMovementMethod.getInstance()
        // A transparent highlight keeps the pressed link from showing a coloured background.
        textView.highlightColor = Color.TRANSPARENT
    }
}

/** As setDrawableEx (the name the recommend player calls it by). */
@Suppress("FunctionName")
fun TextView.ClickSpanUtil(width: Int, height: Int, direction: Int, drawableRes: Int): TextView =
    setDrawableEx(width, height, direction, drawableRes)
