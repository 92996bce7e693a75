/*
 * A TextView that starts limited to two lines with an end ellipsis and switches between two lines
 * and unlimited lines on each click. setText builds the displayed text from an optional episode
 * prefix and an introduction, and stores it in originText.
 */
package com.ex.videosdk.veiw

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

/**
 * 简单的展开/收起 TextView
 */
class ExpandTextView : AppCompatTextView {

    companion object {
        const val DEFAULT_MAX_LINES = 2
        const val COLLAPSE_TEXT = "...收起"
        const val ELLIPSIZE_TEXT = "...查看更多"
    }

    var maxLiness = 0
    var isExpanded = false
    var originText: String = ""

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    private fun init() {
        maxLiness = DEFAULT_MAX_LINES
        setMaxLines(DEFAULT_MAX_LINES)
        // Truncated text ends with an ellipsis while the view is collapsed.
        ellipsize = TextUtils.TruncateAt.END
        setOnClickListener {
            if (isExpanded) {
                setMaxLines(DEFAULT_MAX_LINES)
            } else {
                // Int.MAX_VALUE removes the line limit, which shows the full text.
                setMaxLines(Int.MAX_VALUE)
            }
            isExpanded = !isExpanded
        }
    }

    /**
     * Shows the episode number (when given) and the episode count before the introduction, and
     * keeps the whole text as originText.
     */
    fun setText(introduce: String?, episodeNo: String?, total: String) {
        // Example: "3", "20", "Story" gives "3/20 Story"; a null or empty episodeNo gives just
        // "Story".
        originText = (if (episodeNo.isNullOrEmpty()) "" else "$episodeNo/$total ") + (introduce ?: "")
        text = originText
    }
}
