package com.bralalor.ui.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.my365.util.UiUtil

/**
 * A row of up to [maxCount] picked images followed by an add cell. A tap on the add cell asks the
 * listener for a new image, a tap on an image previews it, a long press removes it.
 */
class ImagePickerLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    interface OnImagePickerActionListener {
        fun onAddClick()
        fun onImagePreview(position: Int)
        fun onImageDelete(position: Int)
    }

    var maxCount = 3
    private val urls = mutableListOf<String>()
    private var listener: OnImagePickerActionListener? = null

    init {
        orientation = HORIZONTAL
        render()
    }

    fun setOnImagePickerActionListener(listener: OnImagePickerActionListener) {
        this.listener = listener
    }

    /** Shows [url] in slot [index]; an index past the last image adds a new one. */
    fun setImageAt(index: Int, url: String) {
        if (index < urls.size) urls[index] = url else urls.add(url)
        render()
    }

    fun getImageCount(): Int = urls.size

    private fun render() {
        removeAllViews()
        val size = UiUtil.dp2px(72f)
        urls.forEachIndexed { position, url ->
            val image = ImageView(context).apply {
                scaleType = ImageView.ScaleType.CENTER_CROP
                setBackgroundColor(Color.parseColor("#EEEEEE"))
                setOnClickListener { listener?.onImagePreview(position) }
                setOnLongClickListener {
                    urls.removeAt(position)
                    render()
                    listener?.onImageDelete(position)
                    true
                }
            }
            addView(image, cellParams(size))
            Glide.with(context).load(url).into(image)
        }
        if (urls.size < maxCount) {
            val add = TextView(context).apply {
                text = "+"
                textSize = 28f
                gravity = Gravity.CENTER
                setTextColor(Color.parseColor("#999999"))
                setBackgroundColor(Color.parseColor("#EEEEEE"))
                setOnClickListener { listener?.onAddClick() }
            }
            addView(add, cellParams(size))
        }
    }

    private fun cellParams(size: Int) = LayoutParams(size, size).apply { marginEnd = UiUtil.dp2px(8f) }
}
