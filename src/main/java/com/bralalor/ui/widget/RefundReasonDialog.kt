/*
 * Bottom-anchored dialog that lists refund reasons as radio buttons. When the complete view is
 * tapped, it passes the checked reason's text to onReasonSelected and dismisses. bindReasons
 * preselects a default, builds one button per reason and keeps selectedReason in step with the
 * group's checked button.
 */
package com.bralalor.ui.widget

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.app.Dialog
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bralalor.R

class RefundReasonDialog(
    context: Context,
    private val onReasonSelected: (String) -> Unit,
    private val defaultReason: String?,
    private val refundReasons: List<String>
) : Dialog(context, R.style.b) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.B0)
        window?.apply {
            setGravity(Gravity.BOTTOM) // 底部弹出
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
            attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT // 高度按内容自适应
            setAttributes(attributes)
        }
        bindReasons()
    }

    /**
     * Set at construction even though it is declared after onCreate; it stays empty for an empty
     * reason list.
     */
    private var selectedReason: String = "" // 保存当前选中项的文本

    private fun bindReasons() {
        val radioGroup: RadioGroup = findViewById(R.id.U3)
        val tvComplete: TextView = findViewById(R.id.C7)

        // 确定默认选中的索引
        val defaultIndex = refundReasons.indexOf(defaultReason).let {
            if (it == -1) 0 else it  // 如果 defaultReason 不存在，默认选第一项
        }
        // getOrNull covers an empty list, where index 0 does not exist.
        selectedReason = refundReasons.getOrNull(defaultIndex) ?: ""

        for (index in refundReasons.indices) {
            val radioButton = RadioButton(context)
            // RadioGroup tracks the checked button by id, so each button needs a unique one.
            radioButton.id = View.generateViewId()
            radioButton.text = refundReasons[index]
            radioButton.textSize = 16f
            radioButton.setTextColor(ContextCompat.getColor(radioButton.context, com.my365.R.color.c))
            radioButton.isChecked = index == defaultIndex
            radioButton.layoutParams = RadioGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            radioButton.setButtonDrawable(radioButton.context.getDrawable(R.drawable.s))
            // This value and the padding below are raw pixels, not dp.
            radioButton.compoundDrawablePadding = 20

            // 设置内边距（左、上、右、下）
            radioButton.setPadding(0, 20, 0, 20)
            radioGroup.addView(radioButton)
        }

        // 监听选中事件
        radioGroup.setOnCheckedChangeListener { _, checkedId ->
            val selectedReason = radioGroup.findViewById<RadioButton>(checkedId)
            // The local val shadows the field, so this. is needed to update the field.
            this.selectedReason = selectedReason.text.toString()
        }

        tvComplete.setOnClickListener {
            onReasonSelected(selectedReason)
            dismiss()
        }
    }
}
