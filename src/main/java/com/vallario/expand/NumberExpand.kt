/*
 * Rounds doubles to a given number of decimals by formatting them with a per-thread DecimalFormat
 * and parsing the text back.
 */
package com.vallario.expand

import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.NumberFormat

/**
 * DecimalFormat is not thread-safe, so each thread gets its own instance for the default locale.
 */
private val DF_THREAD_LOCAL = object : ThreadLocal<DecimalFormat>() {
    override fun initialValue(): DecimalFormat {
        return NumberFormat.getInstance() as DecimalFormat
    }
}

/**
 * 保留指定位数的小数
 *
 * @param fractionDigits 小数位
 */
fun Double?.format(fractionDigits: Int): Double {
    return this.format(false, 0, fractionDigits)
}

/**
 * 保留小数点后 0 位         3.0 := 3   3.1 := 3
 */
fun Double?.format(): Double {
    return this.format(false, 0, 0)
}

/**
 * 四舍五入：HALF_UP、五舍六入：HALF_DOWN
 */
fun Double?.format(
    isGrouping: Boolean = false,
    groupingSize: Int = 0,
    fractionDigits: Int,
    isHalfUp: Boolean = false
): Double {
    if (this == null) return 0.0
    // Every setting is reassigned on each call because later calls on the same thread reuse this
    // instance.
    DF_THREAD_LOCAL.get().apply {
        this?.isGroupingUsed = isGrouping
        this?.groupingSize = groupingSize
        this?.minimumFractionDigits = 0
        this?.maximumFractionDigits = fractionDigits
        // With zero decimals, 2.5 gives 2 under HALF_DOWN and 3 under HALF_UP, and HALF_DOWN is
        // the default.
        this?.roundingMode = if (isHalfUp) RoundingMode.HALF_UP else RoundingMode.HALF_DOWN
        return this?.let { it.parse(it.format(this@format)).toDouble() } ?: 0.0
    }
}
