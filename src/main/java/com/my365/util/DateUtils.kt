package com.my365.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Builds a new SimpleDateFormat on each call, so callers share none. It uses the default locale
 * and time zone.
 */
object DateUtils {

    /**
     * @param time milliseconds since the epoch
     */
    fun longToString(time: Long, format: String): String =
        SimpleDateFormat(format, Locale.getDefault()).format(Date(time))
}
