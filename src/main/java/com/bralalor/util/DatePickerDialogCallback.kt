/*
 * Expands a picked year-month into a whole-month range: clones of the picked Calendar are moved to
 * day 1 at 00:00:00 and to the month's last day at 23:59:59, then both go, with the same label
 * twice, to the wrapped callback.
 */
package com.bralalor.util

import android.util.Log
import java.util.Calendar

internal class DatePickerDialogCallback(private val callback: (startDate: String, startCalendar: Calendar, endDate: String, endCalendar: Calendar) -> Unit) :
    (String, Calendar) -> Unit {
    override fun invoke(yearMonthStr: String, selectedCalendar: Calendar) {
        // 自动计算该月第一天和最后一天的时间
        val startCalendar = selectedCalendar.clone() as Calendar
        startCalendar[Calendar.DAY_OF_MONTH] = 1
        startCalendar[Calendar.HOUR_OF_DAY] = 0
        startCalendar[Calendar.MINUTE] = 0
        startCalendar[Calendar.SECOND] = 0

        val endCalendar = selectedCalendar.clone() as Calendar
        // getActualMaximum reads the real length of the picked month, so a 30-day month ends on
        // day 30.
        endCalendar[Calendar.DAY_OF_MONTH] = endCalendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        endCalendar[Calendar.HOUR_OF_DAY] = 23
        endCalendar[Calendar.MINUTE] = 59
        endCalendar[Calendar.SECOND] = 59
        Log.d("LogsDatePickerUtil", "选择年月: $yearMonthStr, 开始时间: ${startCalendar.timeInMillis}, 结束时间: ${endCalendar.timeInMillis}")
        callback(yearMonthStr, startCalendar, yearMonthStr, endCalendar)
    }
}
