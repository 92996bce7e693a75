/*
 * Builds a non-cancelable dialog with a title, text content, up to three buttons and a progress
 * row for downloads. onCreate inflates the layout and sizes the window to a share of the screen
 * width. It then binds every view and wires the buttons to caller lambdas that run before an
 * optional auto-dismiss. The content height is capped only after the first layout pass. The
 * progress methods use views bound in onCreate, so they work only once the dialog has been shown.
 */
package com.bralalor.ui.widget

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.bralalor.R

/**
 * An empty disagreeText or middleText hides that button, while the agree button is always shown,
 * even with empty text. The click lambdas default to no-ops.
 */
class MyDialog(
    context: Context,
    private val title: String,
    private val content: CharSequence,
    private val agreeText: String = "确认",
    private val disagreeText: String = "取消",
    private val middleText: String = "",
    private val onAgreeClick: () -> Unit = {},
    private val onDisagreeClick: () -> Unit = {},
    private val onMiddleClick: () -> Unit = {},
    private val gravity: Int = Gravity.CENTER,
    private val autoDismiss: Boolean = true  // 点击按钮后是否自动关闭
) : Dialog(context, R.style.dialogStyle) {

    // Assigned during onCreate; reading any of them earlier throws
    // UninitializedPropertyAccessException.
    private lateinit var progressLayout: LinearLayout
    private lateinit var progressBar: ProgressBar
    private lateinit var progressText: TextView
    private lateinit var btnAgree: Button
    private lateinit var btnDisagree: Button
    private lateinit var btnMiddle: Button

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialogMy)

        resolveDialogWindow()
        bindViews()

        // The back key and outside taps are ignored, so the dialog closes only through a button
        // while autoDismiss is true, or through an explicit dismiss call.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    private fun bindViews() {
        // 绑定针对布局的实际id
        bindTitle()
        bindContent()
        bindCancelBtn()
        bindAgreeBtn()
        bindMiddleBtn()
    }

    private fun bindTitle() {
        findViewById<TextView>(R.id.tvDialogTitle).text = title
    }

    private fun bindContent() {
        val contentContainer = findViewById<View>(R.id.dialogContentContainer)

        // Posted so it runs after the first layout pass, when the title and the button row report
        // real heights instead of 0.
        contentContainer.post {
            adjustViewHeight(contentContainer)
        }
        val contentView = findViewById<TextView>(R.id.tvDialogContent)
        // 设置内容对齐方式
        contentView.text = content
        contentView.gravity = Gravity.START or Gravity.TOP

        // 处理可点击内容
        if (content is SpannableString) {
            // Only a SpannableString gets link handling; other Spanned content still shows its
            // spans, but its ClickableSpans do not respond to taps.
            contentView.movementMethod = LinkMovementMethod.getInstance()
            contentView.highlightColor = ContextCompat.getColor(
                contentView.context,
                android.R.color.transparent
            )
        }

        // 初始化进度条组件（虽然未显示布局）
        progressLayout = findViewById(R.id.dialogProgressLayout)
        progressBar = findViewById(R.id.dialogProgressBar)
        progressText = findViewById(R.id.dialogProgressText)
    }

    private fun bindCancelBtn() {
        // 取消按钮
        btnDisagree = findViewById<Button>(R.id.btnDialogDisagree).apply {
            if (disagreeText.isEmpty()) {
                // 隐藏取消按钮
                visibility = View.GONE
            } else {
                text = disagreeText
                setOnClickListener { handleDisagreeClick(it) }
            }
        }
    }

    private fun bindAgreeBtn() {
        btnAgree = findViewById<Button>(R.id.btnDialogAgree).apply {
            text = agreeText
            setOnClickListener { handleAgreeClick(it) }
        }
    }

    private fun bindMiddleBtn() {
        // 中间按钮
        btnMiddle = findViewById<Button>(R.id.btnDialogMiddle).apply {
            if (middleText.isEmpty()) {
                visibility = View.GONE
            } else {
                text = middleText
                visibility = View.VISIBLE
                setOnClickListener { handleMiddleClick(it) }
            }
        }
    }

    private fun handleMiddleClick(view: View) {
        onMiddleClick()
        // The callback runs before dismissal; with autoDismiss false the dialog stays open, which
        // lets a caller switch to updateProgress after a tap.
        if (autoDismiss) {
            dismiss()
        }
    }

    private fun adjustViewHeight(view: View) {
        // 测量设备尺寸
        val windowHeight = context.resources.displayMetrics.heightPixels

        // 找到标题占用的高度（TextView）
        val titleView = findViewById<TextView>(R.id.tvDialogTitle)
        val titleHeight = titleView.height
        // 通过 btnDialogAgree 找到其父布局，获取总高度
        val buttonLayout = findViewById<View>(R.id.btnDialogAgree).parent as View
        // The fixed margins are raw pixels, not dp. Example: a 60 px title and a 120 px button row
        // give 60 + 16 + 120 + 24 = 220.
        val otherViewHeight = titleHeight + 16 + buttonLayout.height + 24

        // dialog 对话框的最大高度（不包括间隙padding）
        val maxDialogHeight = (windowHeight * 0.6).toInt() - otherViewHeight - 140

        // view继续自适应自己内容的大小
        view.measure(
            View.MeasureSpec.makeMeasureSpec(view.width, View.MeasureSpec.AT_MOST),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        // 获取当前内容的原始高度
        val rawHeight = view.measuredHeight
        val layoutParams = view.layoutParams

        // rawHeight comes from measuring with unbounded height, so it is the full content height.
        // Example: a 2000 px screen with otherViewHeight 220 gives 1200 - 220 - 140 = 840; content
        // of 500 keeps 500, and content of 1000 is cut to 840.
        if (rawHeight < maxDialogHeight) { // 自适应内容，不超过最大高度
            layoutParams.height = rawHeight
        } else { // 内容过多时限制为最大高度
            layoutParams.height = maxDialogHeight
        }

        view.layoutParams = layoutParams
        view.requestLayout();
    }

    private fun handleAgreeClick(view: View) {
        onAgreeClick()
        if (autoDismiss) {
            dismiss()
        }
    }

    private fun handleDisagreeClick(view: View) {
        onDisagreeClick()
        if (autoDismiss) {
            dismiss()
        }
    }

    private fun resolveDialogWindow() {
        window?.apply {
            // 设置背景
            setBackgroundDrawableResource(R.drawable.dialogBackground)

            // 计算精准宽度（85%屏幕宽度）
            val metrics = context.resources.displayMetrics
            val params = attributes

            // Example: a screen 1080 px wide gives a 918 px window, and the height wraps the
            // content.
            params.width = (metrics.widthPixels * 0.85).toInt()
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT

            attributes = params
        }

    }

    // 公开进度更新方法
    fun updateProgress(percent: Int) {
        // Each call shows the progress row and writes percent to the bar and label without
        // clamping. It also disables all three buttons so no callback fires meanwhile.
        progressLayout.visibility = View.VISIBLE
        progressBar.progress = percent
        progressText.text = "正在下载... $percent%"

        // 下载中禁用按钮
        btnAgree.isEnabled = false
        btnDisagree.isEnabled = false
        btnMiddle.isEnabled = false
        setCancelable(false)
    }

    // 重置方法
    fun hideProgress() {
        // Only isEnabled changes, so buttons hidden at bind time stay GONE.
        progressLayout.visibility = View.GONE
        btnAgree.isEnabled = true
        btnDisagree.isEnabled = true
        btnMiddle.isEnabled = true
    }
}
