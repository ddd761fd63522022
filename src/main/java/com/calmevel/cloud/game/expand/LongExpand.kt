/*
 * Formats millisecond durations as text: whole seconds, seconds in brackets with a unit, or
 * hours:minutes:seconds, padding single digits with a zero.
 */
package com.calmevel.cloud.game.expand

import android.annotation.SuppressLint

/**
 * 不足两位时补零
 */
private fun coverNumber(i: Long): String {
    // 5 becomes "05" and 12 stays "12"; larger numbers keep all their digits.
    return if (i < 10) {
        "0$i"
    } else {
        "$i"
    }
}

private fun coverNumber(i: Int): String {
    return if (i < 10) {
        "0$i"
    } else {
        "$i"
    }
}

@SuppressLint("DefaultLocale")
fun Long.toTimeSecondUnit(): String {
    var sNum = ""
    // Integer division truncates, so 1999 ms gives "01".
    val l = this / 1000
    sNum = coverNumber(l)
    return sNum
}

@SuppressLint("DefaultLocale")
fun Long.toTimeSecondUnitBracket(unit: String): String {
    var sNum = ""
    val l = this / 1000
    sNum = "($l$unit)"


    return sNum
}

@SuppressLint("DefaultLocale")
fun Long.toTimeUnit(): String {
    var hNum = ""
    var mNum = ""
    var sNum = ""
    // Example: 3725000 ms gives l=3725, h=1, m=2, s=5, so "01:02:05"; hours never wrap at 24.
    val l = (this / 1000).toInt()
    val s = l % 3600 % 60
    val h = l / 3600
    val m = l % 3600 / 60
    hNum = coverNumber(h)
    mNum = coverNumber(m)
    sNum = coverNumber(s)

    val sb = StringBuffer()
    sb.append(hNum).append(":").append(mNum).append(":").append(sNum)
    return sb.toString()
}
