/*
 * A full-screen loading overlay that attaches itself to an activity's content view on the first
 * show and only toggles visibility after that. While it is shown, it sets FLAG_NOT_TOUCHABLE on
 * the activity window, so the window stops receiving touch events; hide clears that flag again.
 * Text and colors can come from XML attributes or from the property setters, which push each value
 * straight into the child views. Both show and hide return early when the view is already in the
 * target state, so repeated calls neither re-add the view nor change window flags twice.
 */
package com.my365.base

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.my365.R

class LoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Status pairs a loading flag with text; the one-argument constructor fills txt with an empty
     * string.
     */
    class Status(
        val loading: Boolean,
        val txt: String,
    ) {
        constructor(loading: Boolean) : this(loading, "")
    }

    private val progressBar: ProgressBar
    private val loadingText: TextView
    private var parentView: ViewGroup? = null


    var text: String = "加载中..."
        set(value) {
            field = value
            loadingText.text = value
        }

    var textColor: Int = Color.parseColor("#666666")
        set(value) {
            field = value
            loadingText.setTextColor(value)
        }

    var progressColor: Int = Color.parseColor("#007AFF")
        set(value) {
            field = value
            progressBar.indeterminateTintList = ColorStateList.valueOf(value)
        }

    init {
        // 加载布局
        LayoutInflater.from(context).inflate(R.layout.a, this, true)
        // The !! makes construction fail if the inflated layout lacks either child id.
        progressBar = findViewById<ProgressBar>(R.id.b)!!
        loadingText = findViewById<TextView>(R.id.a)!!

        // 处理自定义属性
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.a)
            text = typedArray.getString(R.styleable.a_android_text) ?: "加载中..."
            textColor = typedArray.getColor(R.styleable.a_android_textColor, context.getColor(R.color.g))

            // 应用属性
            loadingText.text = text
            loadingText.setTextColor(textColor)

            typedArray.recycle()
        }
        // Starting hidden ensures the first show call is not skipped by its early return.
        this.visibility = GONE
    }

    fun hide(activity: AppCompatActivity) {
        // Returning early when hidden keeps hide from clearing a touch flag that show never set.
        if(visibility == GONE)return
        this.visibility = GONE
        activity.window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }

    fun setLoadingText(text: String) {
        loadingText.text = text
    }

    fun show(activity: AppCompatActivity, text: String? = null) {
        if(visibility == VISIBLE)return
        text?.let {
            loadingText.text = it
        }
        parentView = activity.findViewById(android.R.id.content)

        // 只有在该视图未添加时才添加
        if (this.parent !is ViewGroup) {
            parentView?.addView(this, ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            ))
        }
        this.visibility = VISIBLE
        activity.window.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
        )
    }


}
