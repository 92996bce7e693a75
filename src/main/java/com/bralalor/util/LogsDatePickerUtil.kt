/*
 * Shows dialogs at the bottom of the screen that let the user pick a month or a year on a number
 * wheel, and pass the choice to a callback on confirm. Both methods inflate the same layout and
 * set a title, and both dismiss on cancel without calling back. They differ only in how the
 * wheel's values map to the result.
 */
package com.bralalor.util

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.view.ViewGroup
import android.widget.NumberPicker
import android.widget.TextView
import com.bralalor.R
import java.util.Calendar

object LogsDatePickerUtil {
    @SuppressLint("SetTextI18n")
    fun showMonthPicker(context: Context, callback: (Int) -> Unit) {
        with(Dialog(context)) {
            setContentView(R.layout.A0)
            window?.apply {
                // Bottom gravity, full width and a transparent window background leave the
                // layout's own drawing visible at the foot of the screen.
                setGravity(android.view.Gravity.BOTTOM)
                setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                setBackgroundDrawableResource(android.R.color.transparent)
            }

            val picker = findViewById<NumberPicker>(R.id.H3)
            val btnCancel = findViewById<TextView>(R.id.S8)
            val btnConfirm = findViewById<TextView>(R.id.U8)
            findViewById<TextView>(R.id.va).text = "选择月份"

            // Calendar.MONTH is zero-based, so +1 puts the wheel on 1..12 and the callback gets
            // the 1-based month; displayedValues only adds the leading zero.
            val currentMonth = Calendar.getInstance().get(Calendar.MONTH) + 1
            picker.apply {
                minValue = 1
                maxValue = 12
                value = currentMonth
                displayedValues = arrayOf("01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12")
                wrapSelectorWheel = true
            }

            btnCancel.setOnClickListener { dismiss() }
            btnConfirm.setOnClickListener {
                callback(picker.value)
                dismiss()
            }
            show()
        }
    }

    @SuppressLint("SetTextI18n")
    fun showYearPicker(context: Context, callback: (Int) -> Unit) {
        with(Dialog(context)) {
            setContentView(R.layout.A0)
            window?.apply {
                setGravity(android.view.Gravity.BOTTOM)
                setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                setBackgroundDrawableResource(android.R.color.transparent)
            }

            val picker = findViewById<NumberPicker>(R.id.H3)
            val btnCancel = findViewById<TextView>(R.id.S8)
            val btnConfirm = findViewById<TextView>(R.id.U8)
            findViewById<TextView>(R.id.va).text = "选择年份"

            val currentYear = Calendar.getInstance().get(Calendar.YEAR)
            // The wheel holds indices, not years: with startYear and the three years after it,
            // indices run 0..3 and start on 3, the current year, and confirm maps the index back
            // through years.
            val startYear = 2020
            val years = (startYear..currentYear).toList()

            picker.apply {
                minValue = 0
                maxValue = years.size - 1
                value = years.size - 1
                displayedValues = years.map { it.toString() }.toTypedArray()
                // Wrapping is off, so the wheel stops at the earliest year and at the current
                // year.
                wrapSelectorWheel = false
            }

            btnCancel.setOnClickListener { dismiss() }
            btnConfirm.setOnClickListener {
                callback(years[picker.value])
                dismiss()
            }
            show()
        }
    }
}
