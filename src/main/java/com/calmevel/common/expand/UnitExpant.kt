/*
 * Extension functions that convert money amounts between units scaled by 100 and by 10000, and
 * format them as display strings. Most of them do the arithmetic in BigDecimal and catch every
 * exception, falling back to 0, "0" or the receiver's own text. Several return 0 or "0" at once
 * for zero or negative input. moneySubtractCoupon builds on String.moneyToGem: it scales up,
 * subtracts, then divides back by 100.
 */
package com.calmevel.common.expand

import android.text.TextUtils

import com.calmevel.common.utils.DecimalFormats

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat

/**
 *
 * @Description: 元转棒
 *
 */
fun Long.moneyToGem(): Long {
    var price = 0L
    // Zero and negative amounts skip the conversion and return 0.
    if (this > 0) {
        try {
            // A Long has no fraction, so setScale only pads zeros and the result is just this
            // times 100, e.g. 5 gives 500.
            price = BigDecimal(this.toString()).multiply(BigDecimal(100)).setScale(2, BigDecimal.ROUND_DOWN).toLong()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    return price
}
fun String.moneySubtractCoupon(amount: Long): String {
    try {
        // Example: "12.5" gives 1250, minus 300 is 950, divided by 100 is 9.5, so the result is
        // "9.5". If the receiver can't be parsed, moneyToGem gives 0, so any positive amount
        // yields "0".
        val subtract = BigDecimal(this.moneyToGem()).subtract(BigDecimal(amount)).divide(BigDecimal(100)).toDouble()
        return if (subtract <= 0) {
            "0"
        } else {
            subtract.toString()
        }
    } catch (e: Exception) {
    }
    return "0"
}


/**
 *
 * @Description: 元转棒
 *
 */
fun Double.moneyToGem(): Long {
    var price = 0L
    if (this > 0) {
        try {
            // Going through toString uses the Double's short decimal text, so 0.1 becomes exactly
            // 10 and not a long binary expansion. toLong then drops any fraction that is left:
            // 1.239 becomes 123.90, then 123.
            price = BigDecimal(this.toString()).multiply(BigDecimal(100)).setScale(2, BigDecimal.ROUND_DOWN).toLong()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    return price
}

fun String.moneyToGem(): Long {
    var result = 0L
    try {
        // Unlike the Long and Double overloads, this one has no positivity check, so "-1.5" gives
        // -150. Text that isn't a number, including empty text, gives 0.
        result = BigDecimal(this).multiply(BigDecimal(100)).toLong()
    } catch (e: Exception) {

    }

    return result
}

fun Long.gemToGold(isW: Boolean = false): Long {
    val mul = BigDecimal(this.toString()).multiply(BigDecimal("100"))
    // The result is divided by 10000 only when isW is set and the product is over 1000. With isW
    // set, 500 becomes 50000 and then 5, while 15 becomes 1500 and then 0.
    return if (mul.toLong() > 1000 && isW) {
        mul.divide(BigDecimal("10000")).toLong()
    } else {
        mul.toLong()
    }
}


fun String.toPrice(): String {
    // The pattern has no grouping, allows up to 11 fraction digits and drops trailing zeros, so
    // "12.50" gives "12.5" and "3.0" gives "3". If the text can't be parsed, the receiver is
    // returned unchanged.
    val df = DecimalFormat("###################.###########")
    try {
        return df.format(this.toDouble())
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return this
}

fun Float.toPrice(): String {
    val df = DecimalFormat("###################.###########")
    try {
        return df.format(this)
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return this.toString()
}


fun Double?.toPrice(): String {
    val df = DecimalFormat("###################.###########")
    try {
        // A null receiver is formatted as 0 and gives "0".
        return df.format(this ?: 0)
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return this.toString()
}

fun String.toTwoPrice(): String {
    // Always exactly two decimals and at least one integer digit, so "5" gives "5.00" and ".5"
    // gives "0.50".
    val df = DecimalFormat("#0.00")
    try {
        return df.format(this.toDouble())
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return this
}


fun Long.toGemMoney(): String {
    var price = "0"
    if (this > 0) {
        try {
            // Division by 100 is exact and then cut to two places; toPrice removes trailing zeros,
            // so 1250 gives "12.5".
            price = BigDecimal(this).divide(BigDecimal(100)).setScale(2, BigDecimal.ROUND_DOWN).toDouble().toString().toPrice()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    return price
}

fun Double.toGemMoney(): String {
    var price = "0"
    if (this > 0) {
        try {
            // BigDecimal(Double) takes the exact binary value, and the fraction is cut rather than
            // rounded: 150.7 gives 1.50, shown as "1.5".
            price = BigDecimal(this).divide(BigDecimal(100)).setScale(2, BigDecimal.ROUND_DOWN).toDouble().toString().toPrice()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    return price
}

/**
 *
 * @Description: 金币转余额，含有单位
 *
 */
fun Long.toGemUnit(): String {
    var result = "0"
    if (this > 0) {
        try {
            val format = DecimalFormat()
            format.maximumFractionDigits = 2
            format.groupingSize = 0
            format.roundingMode = RoundingMode.FLOOR
            // The division is done in floating point, then floored to at most two fraction digits
            // with no grouping: 123456 gives "¥12.34" and 50000 gives "¥5". Zero or negative input
            // returns "0" without the symbol.
            result = "¥" + format.format((this * 1.0 / 10000))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    return result
}

/**
 *
 * @Description: 金币转余额，含有单位
 *
 */
fun Long.toGoldUnit(): String {
    var result = "0"
    if (this > 0) {
        try {
            // Double.toString keeps at least one fraction digit, so 50000 gives "5.0w" and 123456
            // gives "12.34w".
            result = BigDecimal(this).divide(BigDecimal(10000)).setScale(2, BigDecimal.ROUND_DOWN).toDouble().toString() + "w"
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    return result
}


fun Long.toGoldMoney(): String {
    var result = "0"
    if (this > 0)
        try {
            // Same scaling and truncation as toGoldUnit but with no suffix, e.g. 123456 gives
            // "12.34".
            result = BigDecimal(this).divide(BigDecimal(10000)).setScale(2, BigDecimal.ROUND_DOWN).toDouble().toString()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    return result

}

fun String?.toHourPrice(hour: Int): String {
    try {
        return if (TextUtils.isEmpty(this)) {
            "0"
        } else {
            // Rounds half up to two places, so "100" with hour 3 gives 33.33. Null or empty text
            // gives "0". Non-numeric text gives "0" because the exception is caught, and so does
            // an hour of 0, because dividing by zero throws.
            DecimalFormats.formatFixed(BigDecimal(this).divide(BigDecimal(hour), 2, RoundingMode.HALF_UP).toDouble(), 2)
        }
    } catch (e: Exception) {

    }

    return "0"

}
