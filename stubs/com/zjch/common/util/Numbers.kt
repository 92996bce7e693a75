package com.zjch.common.util

/**
 * Stands in for the SDK's count formatter: counts of ten thousand and more as "1.2w" (one decimal,
 * trailing ".0" dropped), smaller counts as they are.
 */
fun Double.formatToTenThousand(): String =
    if (this >= 10000) String.format("%.1f", this / 10000).removeSuffix(".0") + "w"
    else toLong().toString()

fun Int.formatToTenThousand(): String = toDouble().formatToTenThousand()

@JvmName("formatIntToTenThousand")
fun formatToTenThousand(count: Int): String = count.formatToTenThousand()

@JvmName("formatDoubleToTenThousand")
fun formatToTenThousand(count: Double): String = count.formatToTenThousand()
