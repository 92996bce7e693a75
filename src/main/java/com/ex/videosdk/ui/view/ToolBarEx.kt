/*
 * A Toolbar that, on its first initToolBar call, builds a horizontal row holding a clickable back
 * image and a bold, single-line, centred title, then adds that row to itself. Later setTitle calls
 * only change the text of that title view.
 */
package com.ex.videosdk.ui.view

import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import com.ex.videosdk.R
import com.ex.videosdk.ext.util.getResourcesColor
import com.ex.videosdk.ext.view.clickNoRepeat
import com.ex.videosdk.ext.view.getDp2px
import com.ex.videosdk.ext.view.load
import com.ex.videosdk.ext.view.setTextEx

class ToolBarEx   : Toolbar {
    var parentLayout: LinearLayout? = null
    var imageBack: ImageView? = null
    var tvTitle: TextView? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    fun initToolBar(
        title: String = "",
        width: Int,
        height: Int,
        img: Int,
        statusBarHeight: Int,
        onBackClick:() ->Unit
    ) {
        // Only the first call builds the row; later calls return here and ignore their arguments,
        // including a new onBackClick.
        if (imageBack != null) return

        parentLayout = LinearLayout(context)
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT
        )
        // The top margin places the row 15 dp below the status bar height the caller passes in.
        layoutParams.setMargins(0, statusBarHeight + getDp2px(15), 0, 0)
        parentLayout?.layoutParams = layoutParams
        parentLayout?.orientation = LinearLayout.HORIZONTAL

        imageBack = ImageView(context)
        val layoutParams1 = LinearLayout.LayoutParams(
            getDp2px(width),
            getDp2px(height)
        )

        imageBack?.layoutParams = layoutParams1

        imageBack?.load(img)
        imageBack?.clickNoRepeat {
            onBackClick.invoke()
        }

        tvTitle = TextView(context)
        // The text size is applied to whatever setTextEx returns; if that is null, the size stays
        // at its default.
        setTextEx(tvTitle, title)?.textSize = 16f
        tvTitle?.maxLines = 1
        tvTitle?.ellipsize = TextUtils.TruncateAt.END
        tvTitle?.gravity = Gravity.CENTER
        tvTitle?.typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
        tvTitle?.setTextColor(context.getResourcesColor(R.color.black))

        val layoutParams2 = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )

        // The right margin is one and a half times the back image's width. Example: width 40 dp
        // gives a right margin equal to 60 dp in pixels.
        layoutParams2.setMargins(0, 0, getDp2px(width) + getDp2px(width) / 2, 0)
        // Weight 1 lets the title take the space left after the image.
        layoutParams2.weight = 1.0f
        tvTitle?.layoutParams = layoutParams2

        parentLayout?.addView(imageBack)
        parentLayout?.addView(tvTitle)

        addView(parentLayout)
    }

    /**
     * A String argument selects this overload over Toolbar's CharSequence one, so it writes the
     * custom TextView. Before initToolBar, tvTitle is null and the call does nothing.
     */
    fun setTitle(title: String) {
        tvTitle?.text=title
    }
}
