/*
 * Builds its content in code rather than from a layout: one vertical column of three centered text
 * rows. 男 or 女 is passed to onSelected before the sheet closes, while 取消 just closes it.
 */
package com.bralalor.ui.widget

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * A bottom sheet offering 男 and 女 (and 取消); a choice hands its text on and closes the sheet.
 */
class GenderSelectionActionSheet(
    context: Context,
    private val onSelected: (String) -> Unit
) : BottomSheetDialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 16dp converted to pixels with the screen density, e.g. 32 px at density 2.0; toInt drops
        // any fraction.
        val pad = (16 * context.resources.displayMetrics.density).toInt()
        val sheet = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        for (option in listOf("男", "女", "取消")) {
            sheet.addView(TextView(context).apply {
                text = option
                gravity = Gravity.CENTER
                setPadding(pad, pad, pad, pad)
                setOnClickListener {
                    if (option != "取消") onSelected(option)
                    dismiss()
                }
            })
        }
        setContentView(sheet)
    }
}
