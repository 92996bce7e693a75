package com.bralalor.ui.widget

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.NumberPicker
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialogFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.bralalor.R

/**
 * @Description: 选择器弹窗
 */

class ValuePickerDialog(
    private val values: Array<String> = emptyArray(),
    private val callback: (String, Int) -> Unit = { _, _ -> }
) : AppCompatDialogFragment() {

    private lateinit var numberPicker: NumberPicker

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Re-created by the system (rotation, process restore) through the no-argument constructor,
        // the picker has lost its values and callback, so it closes; after a rotation the screen's
        // list, given again to its new observer, opens a new one.
        if (savedInstanceState != null) {
            showsDialog = false
            dismiss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext())
        View.inflate(requireContext(), R.layout.dialog_value_picker, null).apply {
            dialog.setContentView(this)
            // 获取 Picker 并设置数据
            numberPicker = findViewById<NumberPicker>(R.id.number_picker).apply {
                // The range 0..size-1 makes the picker value an array index. An empty array gives
                // maxValue -1, which NumberPicker rejects.
                displayedValues = values
                minValue = 0
                maxValue = values.size - 1
                // The wheel stops at the first and last entries instead of looping.
                wrapSelectorWheel = false
            }
            // 按钮事件
            findViewById<TextView>(R.id.tv_picker_cancel).setOnClickListener { dialog.dismiss() }
            findViewById<TextView>(R.id.tv_picker_confirm).setOnClickListener {
                // Because minValue is 0, value is the index into values.
                val pos = numberPicker.value
                callback(
                    values[pos],
                    pos
                )
                dialog.dismiss()
            }
        }
        return dialog
    }
}
