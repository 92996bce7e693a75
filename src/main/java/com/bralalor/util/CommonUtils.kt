/*
 * Collects stateless helpers for text styling, price parsing and totals, timestamp formatting,
 * phone checks and masking, and image URL completion. The price helpers strip every character
 * except digits and dots, then validate with the shared decimal regex before parsing, so malformed
 * input gives a zero or null result instead of an exception. The timestamp helpers take seconds
 * and multiply by 1000 for java.util.Date.
 */
package com.bralalor.util

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object CommonUtils {
    /**
     * The span covers the whole string with exclusive bounds, so text later inserted at either end
     * is not bold.
     */
    fun makeBold( string: String): SpannableString {
        val spannableString = SpannableString(string)
        spannableString.setSpan(
            StyleSpan(Typeface.BOLD),
            0,
            spannableString.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannableString
    }
    /**
     * 输入两个字符串代表价格区间，计算区间中能被扣款的次数
     * 规则：
     * - a 为最大值，b 为最小值
     * - 扣款次数 = (最大值向上取整) - (最小值向下取整)
     * - 例如 a=5.4, b=1.5 → 6 - 1 = 5
     * - 如果输入格式错误、不大于 0 或区间无效，返回 null
     */
    fun calcRangeDifference(a: String, b: String): Int? {
        val max = a.toDoubleOrNull()
        val min = b.toDoubleOrNull()

        if (max == null || min == null || max <= 0 || min <= 0) {
            return null
        }

        val maxInt = Math.ceil(max).toInt()   // 最大值向上取整
        val minInt = Math.floor(min).toInt()  // 最小值向下取整

        // Because max rounds up and min rounds down, a returned result can be 0 but never
        // negative; e.g. a="1", b="2.5" gives 1 and 2, so null, while a="2.8", b="2.2" gives 3 - 2
        // = 1.
        return if (maxInt >= minInt) maxInt - minInt else null
    }

    /**
     * 计算商品的总金额字符串（单个商品）
     * 规则：
     * - priceStr：价格字符串，例如 "19.9"
     * - count：购买数量，必须 ≥ 0
     * - 返回保留两位小数的金额字符串
     */
    fun calcTotalPrice(priceStr: String?, count: Int): String {
        if (count < 0) return "0.00"

        var safeStr = priceStr?.trim().orEmpty()
        if (safeStr.isEmpty()) return "0.00"

        // 去除非数字与小数点的字符
        safeStr = safeStr.replace("[^0-9.]".toRegex(), "")
        // Stripping keeps dots, so "1.2.3" survives and is rejected here; "¥19.9" becomes "19.9"
        // and passes, and with count 3 the result is "59.70".
        if (!isDecimal(safeStr)) return "0.00"

        return try {
            val price = safeStr.toDouble()   // 使用 Double
            val total = price * count
            String.format("%.2f", total)
        } catch (_: NumberFormatException) {
            "0.00"
        }
    }

    /**
     * 计算订单整体的总金额（多个商品金额之和）
     * 规则：
     * - amountList：多个商品的金额字符串
     * - 总和保留两位小数
     */
    fun sumAmounts(amountList: List<String?>): Double {
        // Entries that are null, blank or not numeric after stripping are dropped instead of
        // failing the sum; e.g. ["1.234", "2", null, "abc"] sums to 3.234, is formatted to "3.23"
        // and is returned as 3.23.
        val safeStr= amountList.mapNotNull { item ->
            var s = item?.trim().orEmpty()
            if (s.isEmpty()) return@mapNotNull null
            s = s.replace("[^0-9.]".toRegex(), "")
            if (!isNumeric(s)) return@mapNotNull null
            try {
                s.toDouble()
            } catch (_: NumberFormatException) {
                null
            }
        }.sum()
        // 固定使用点作为小数点，保证能再解析回 Double
        val total= String.format(Locale.US, "%.2f", safeStr)
        return total.toDouble()
    }
    /**
     * 格式化订单时间
     * - timestamp: 秒级时间戳
     * - 返回格式: yyyy-MM-dd HH:mm
     */
    fun formatDateTime(timestamp: Long): String {
        if (timestamp <= 0) return ""

        return try {
            val date = Date(timestamp * 1000L) // 秒级 → 转毫秒级
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
            sdf.format(date)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }
    fun formatDateOrTime(timestamp: Long): String {
        if (timestamp <= 0) return ""

        return try {
            val date = Date(timestamp * 1000L)
            val calendar = Calendar.getInstance()
            calendar.time = date

            val today = Calendar.getInstance()
            // A timestamp from today shows only HH:mm; any other day, including one from a
            // previous year, shows MM/dd without the year.
            val sameYear = calendar.get(Calendar.YEAR) == today.get(Calendar.YEAR)
            val sameDay = calendar.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR)

            if (sameYear && sameDay) {
                // 当天显示时间
                SimpleDateFormat("HH:mm", Locale.getDefault()).format(date)
            } else {
                // 不同年 or 不同天显示日期
                SimpleDateFormat("MM/dd", Locale.getDefault()).format(date)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }


    /** A time in seconds since 1970 as "yyyy-MM-dd HH:mm". */
    fun formatTime(time: Long): String =
        java.text.SimpleDateFormat("yyyy-MM-dd HH:mm", java.util.Locale.CHINA).format(java.util.Date(time * 1000))

    fun maskPhone(phone: String): String {
        // Delegates unchanged to maskPhoneNumber.
        return maskPhoneNumber(phone)
    }

    fun toAbsoluteUrl(url: String): String {
        // Any URL containing "http" anywhere is returned as is. Others are appended to the base
        // from the system property with no separator added, so the base must end with one when the
        // path lacks a leading slash.
        if (url.contains("http")){
            return url
        }
        val baseUrl = System.getProperty("my365.image_base_url", "https://mall.example/")
        return "$baseUrl$url"
    }

    fun isNumeric(str: String): Boolean {
        if (str.isEmpty()) return false
        // Accepts digits with at most one dot, followed by at least one digit, so "5.", ".5" and
        // signs are rejected; isDecimal uses the same pattern.
        return str.matches(Regex("^\\d+(\\.\\d+)?$"))
    }
    /**
     * 检测字符串是否为手机号（纯数字，11 位，或以 886 开头的 12 位）
     * 规则：
     * 1. 必须全部是数字。
     * 2. 长度为 11 位，或长度为 12 位且以 886 开头。
     * 3. 若不满足条件，返回 false。
     */
    fun isPhoneNumber(phoneNumber: String): Boolean {
        // 1. 必须是纯数字
        if (!phoneNumber.all { it.isDigit() }) return false

        // 2. 长度为 11 位
        if (phoneNumber.length == 11) return true

        // 3. 长度为 12 且以 886 为前缀
        if (phoneNumber.length == 12 && phoneNumber.startsWith("886")) return true

        // 4. 其他情况 → false
        return false
    }

    /**
     * 检测是否是数字
     */
    fun isDecimal(priceStr: String): Boolean {
        if (priceStr.isEmpty()) return false
        return priceStr.matches(Regex("^\\d+(\\.\\d+)?$"))
    }
    /**
     * 给手机号打码脱敏
     * 规则：
     * 1. 必须全部是数字。
     * 2. 长度为 11 位，返回格式：前三位 + 4个星号 + 后四位
     * 3. 长度为 12 位，返回格式：前四位 + 4个星号 + 后四位
     * 4. 其他情况返回原串不处理。
     */
    fun maskPhoneNumber(phoneNumber: String): String {
        // 1. 必须是纯数字
        if (!phoneNumber.all { it.isDigit() }) return phoneNumber

        // E.g. "12345678901" becomes "123****8901" and "886123456789" becomes "8861****6789"; both
        // keep the last four digits.
        return when {
            // 11 位手机号
            phoneNumber.length == 11 ->
                phoneNumber.substring(0, 3) + "****" + phoneNumber.substring(7)

            // 12 位
            phoneNumber.length == 12 ->
                phoneNumber.substring(0, 4) + "****" + phoneNumber.substring(8)

            // 其他情况 → 原样返回
            else -> phoneNumber
        }
    }
}
