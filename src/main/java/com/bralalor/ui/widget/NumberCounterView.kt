/*
 * Shows a quantity with minus and plus buttons around a read-only number field, and tapping the
 * field opens a dialog to type a value. Every change goes through the count setter, which clamps
 * the value to at least 1, rewrites the field text and calls onCountChanged. An XML count
 * attribute is applied in init before any listener can be attached, so that starting value never
 * reaches onCountChanged.
 */
package com.bralalor.ui.widget

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import com.bralalor.R

class NumberCounterView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val decreaseButton: TextView
    private val countEditText: EditText
    private val increaseButton: TextView

    // 数量变化回调
    var onCountChanged: ((Int) -> Unit)? = null

    // 当前数量
    var count: Int = 1
        set(value) {
            // Values below 1 become 1, so 0 or -3 both give 1. The callback fires on every
            // assignment, even when the value is unchanged.
            field = if (value < 1) 1 else value
            notifyCountChanged()
        }

    init {
        LayoutInflater.from(context).inflate(R.layout.viewNumberCounter, this, true)

        decreaseButton = findViewById(R.id.tvCounterDecrease)
        countEditText = findViewById(R.id.etCounterCount)
        increaseButton = findViewById(R.id.tvCounterIncrease)
        // 设置文本框不可编辑
        countEditText.apply {
            // TYPE_NULL blocks typing into the field, so the value changes only through the
            // buttons or the dialog.
            inputType = InputType.TYPE_NULL
            setBackgroundResource(0)
            isCursorVisible = false  // 禁用光标
        }

        // 读取自定义属性
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.NumberCounterView)
            count = typedArray.getInt(R.styleable.NumberCounterView_count, 1)
            typedArray.recycle()
        }

        bindListeners()
    }

    private fun bindListeners() {
        // 减号点击逻辑
        decreaseButton.setOnClickListener { handleDecrease(it) }
        // 加号点击逻辑
        increaseButton.setOnClickListener { handleIncrease(it) }
        // 数字
        countEditText.setOnClickListener { handleInputClick(it) }
    }

    private fun handleDecrease(view: View) {
        // The guard stops the count at 1 without calling the setter, so no callback fires there.
        if (count > 1) count--
    }

    private fun handleIncrease(view: View) {
        count++
    }

    private fun handleInputClick(view: View) {
        showInputDialog()
    }

    fun dpToPx(dp: Int): Int {
        val scale = resources.displayMetrics.density
        // Adding 0.5 rounds to the nearest pixel: 20 dp at density 1.5 gives 30.5, which truncates
        // to 30.
        return (dp * scale + 0.5f).toInt()
    }

    private fun showInputDialog() {
        val inputEditText = EditText(context).apply {
            inputType = InputType.TYPE_CLASS_NUMBER
            setText(count.toString())
            selectAll() // 初始全选
            setPadding(dpToPx(20), dpToPx(10), dpToPx(20), dpToPx(10)) // 设置内边距
        }

        AlertDialog.Builder(context).setTitle("设置数量").setView(inputEditText).setPositiveButton("确定") { _, _ ->
            confirmInput(inputEditText)
        }.setNegativeButton("取消", null).show()
    }

    private fun confirmInput(inputEditText: EditText) {
        val newValue = inputEditText.text.toString().toIntOrNull()

        // Empty text, or a number too large for Int, makes toIntOrNull return null. The old count
        // is then reassigned, so the callback still fires.
        count = newValue ?: count
    }

    private fun notifyCountChanged() {
        countEditText.setText(count.toString())
        this@NumberCounterView.onCountChanged?.invoke(count)
    }

}
