/*
 * Inflates a title bar into this LinearLayout with a back icon, a title and an optional right-hand
 * text, and fills the title and right text from XML attributes. By default the back icon finishes
 * the host Activity. Callers replace that action, or set the right-text action, through the
 * setters. They must call applyTheme themselves to recolor the title and set the back icon.
 */
package com.bralalor.ui.widget

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.my365.R

class MyTitleBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val backButton: ImageView
    val titleView: TextView
    private val rightText: TextView

    init {
        // 加载布局
        LayoutInflater.from(context).inflate(com.bralalor.R.layout.viewMyTitleBar, this, true)

        backButton = findViewById(com.bralalor.R.id.ivTitleBarBack)
        titleView = findViewById(com.bralalor.R.id.tvTitleBarTitle)
        rightText = findViewById(com.bralalor.R.id.tvTitleBarRight)

        // 读取自定义属性
        val ta = context.obtainStyledAttributes(attrs, com.bralalor.R.styleable.MyTitleBar)
        val defaultTitle = ta.getString(com.bralalor.R.styleable.MyTitleBar_title)
        val defaultRightText = ta.getString(com.bralalor.R.styleable.MyTitleBar_rightText)
        titleView.text = defaultTitle
        // A blank or missing rightText leaves the view at its layout visibility; only a non-blank
        // value forces it visible.
        if (!defaultRightText.isNullOrBlank()) {
            rightText.text = defaultRightText
            rightText.visibility = VISIBLE
        }

        ta.recycle()

        // 默认点击事件
        setOnBackClickListener {
            // Finishes only when the view's context is itself an Activity; with a wrapped context
            // the click has no effect.
            if (context is Activity) context.finish()
        }

    }

    // 应用主题配色
    fun applyTheme() {
        // titleTextColor comes from the imported com.my365 R class, while other resources use
        // com.bralalor.R.
        titleView.setTextColor(ContextCompat.getColor(context, R.color.titleTextColor))
        backButton.setImageResource(com.bralalor.R.drawable.backIcon)
    }

    // 设置返回按钮是否可见
    fun setBackButtonVisible(visible: Boolean) {
        backButton.visibility = if (visible) VISIBLE else GONE
    }

    // 对外提供接口
    fun setOnBackClickListener(listener: (View) -> Unit) {
        // Replaces the default finish action set in init, because a view holds one click listener.
        backButton.setOnClickListener(listener)
    }

    fun setRightClick(listener: OnClickListener) {
        rightText.setOnClickListener(listener)
    }

    fun setRightText(text: String) {
        rightText.text = text
    }

    fun setRightTextVisibility(visibility: Int) {
        rightText.visibility = visibility
    }

    fun setTitle(text: String) {
        titleView.text = text
    }
}
