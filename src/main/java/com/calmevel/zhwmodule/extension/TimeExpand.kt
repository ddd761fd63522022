/*
 * Turns durations and timestamps into display strings for timers and countdowns. The Long
 * extensions take milliseconds and first divide by 1000. getFormatDate2, getFormatDate3 and
 * getFormatDate4 take seconds and treat null as 0. Padding comes from the private coverNumber
 * overloads, from addZero or from %02d, depending on the function.
 */
package com.calmevel.zhwmodule.extension

import com.vallario.expand.addZero
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * A new SimpleDateFormat is made on each call, and with no zone set it uses the device's default
 * time zone.
 */
fun Long.toDate(): String {
    return SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(Date(this))
}

/**
 * 将毫秒数转化成 12:12:12 格式
 */
fun Long.toTimeUnit(): String {
    // Hours are not capped at 24, so 90,000,000 ms gives 25:00:00.
    var secondNum = (this / 1000).toInt()
    val timerBuilder = StringBuffer()
    val h = secondNum / 3600
    secondNum %= 3600
    val m = secondNum / 60
    val s = secondNum % 60
    timerBuilder.append(h.coverNumber())
        .append(":")
        .append(m.coverNumber())
        .append(":")
        .append(s.coverNumber())
    return timerBuilder.toString()
}

/**
 * 将毫秒数转化成 12:12 格式
 */
fun Long.toMinutesTimer(): String {
    var secondNum = this / 1000
    // Modulo 60 drops whole hours, so 3,723,000 ms gives 02:03, and toMinutesTimerUnit below gives
    // 02分03秒.
    val min = (secondNum / 60) % 60
    val second = secondNum % 60
    val s1 = String.format("%02d", min)
    val s2 = String.format("%02d", second)
    return "$s1:$s2"
}

/**
 * 将毫秒数转化成 12分12秒 格式
 */
fun Long.toMinutesTimerUnit(): String {
    var secondNum = this / 1000
    val min = (secondNum / 60) % 60
    val second = secondNum % 60
    val s1 = String.format("%02d", min)
    val s2 = String.format("%02d", second)
    return "$s1" + "分" + "$s2" + "秒"
}

/**
 * 将毫秒数转化成 12时12分12秒 格式
 */
fun Long.toHourMinutesTimerUnit(): String {
    val secondNum = (this / 1000).toInt()
    val secondEnd = secondNum % 3600
    val m = secondEnd / 60
    val s = secondEnd % 60
    val timerBuilder = StringBuffer()
    val h = secondNum / 3600
    // Hours appear only when nonzero, and no part is padded: 3,723,000 ms gives 1时2分3秒, while
    // 63,000 ms gives 1分3秒.
    if (h > 0) {
        timerBuilder.append(h)
        timerBuilder.append("时")
    }
    timerBuilder.append(m)
    timerBuilder.append("分")
    timerBuilder.append(s)
    timerBuilder.append("秒")
    return timerBuilder.toString()
}

/**
 * 将毫秒数转化成 2天12时12分 或 12:12:12 格式
 */
fun Long.toRentCountdownTime(): String {
    val human = (this / 1000).toInt()
    val timerBuilder = StringBuffer()
    val m = human % 3600 / 60
    val s = human % 60
    val h = human / 3600
    // From one full day on, seconds are dropped and only the hours left after whole days are
    // shown. For example, 93,784,000 ms gives h = 26, day = 1, m = 3, so the text is 1天, then
    // addZero(2), 时, addZero(3) and 分.
    val day = if (h > 0) h / 24 else 0
    if (day > 0) {
        timerBuilder.append("$day" + "天")
        timerBuilder.append((h - day * 24).addZero() + "时" + m.addZero() + "分")
    } else {
        timerBuilder.append(h.addZero())
            .append(":")
            .append(m.addZero())
            .append(":")
            .append(s.addZero())
    }
    return timerBuilder.toString()
}

/**
 * 将毫秒数转化成 还剩2天 12:12:12 格式
 */
fun Long.toLimitTime(): String {
    val humanMsg = StringBuffer("还剩")
    val human = (this / 1000).toInt()
    val m = human % 3600 / 60
    val s = human % 60
    val h = human / 3600
    // Unlike toRentCountdownTime, seconds are kept past one day, and the text always starts with
    // 还剩.
    val day = if (h > 0) h / 24 else 0
    if (day > 0) {
        humanMsg.append("$day" + "天")
        humanMsg.append(
            " " + (h - day * 24).addZero() + ":" + m.addZero() + ":" + s.addZero()
        )
    } else {
        humanMsg.append(" " + h.addZero() + ":" + m.addZero() + ":" + s.addZero())
    }
    return humanMsg.toString()
}

/**
 * 将毫秒数转化成 2 天 12 时 或 12 : 12 : 12 格式
 */
fun Long.toHireDetailRentCountdownTime(): String {
    val humanMsg = StringBuffer("")
    val human = (this / 1000).toInt()
    val m = human % 3600 / 60
    val s = human % 60
    val h = human / 3600
    // From one day on, only days and the remaining hours are shown. Below a day, the colon form
    // ends with a space.
    val day = if (h > 0) h / 24 else 0
    if (day > 0) {
        humanMsg.append("$day" + " 天" + " ")
        humanMsg.append((h - day * 24).addZero() + " 时")
    } else {
        humanMsg.append(
            h.addZero() + " : " + m.addZero() + " : " + s.addZero() + " "
        )
    }
    return humanMsg.toString()
}

/**
 * Adds one leading zero to values below 10, so 7 gives 07 and 42 stays 42.
 */
private fun Long.coverNumber(): String {
    return if (this < 10) {
        "0$this"
    } else {
        "$this"
    }
}

private fun Int.coverNumber(): String {
    return if (this < 10) {
        "0$this"
    } else {
        "$this"
    }
}

/**
 * Takes seconds; null counts as 0. Hours, minutes and seconds padded to two digits, e.g. 3,723
 * gives "01:02:03" (the form the order countdown ends on, "00:00:00").
 */
fun getFormatDate2(time: Long?): String {
    // maxOf turns negative input into 0, so -5 also gives 00:00:00.
    val timeTemp = maxOf(0L, time ?: 0)
    return (timeTemp / 3600).coverNumber() + ":" + (timeTemp % 3600 / 60).coverNumber() + ":" + (timeTemp % 60).coverNumber()
}

// 由本地库实现
external fun toFormatDate1(time: Long?): String

/**
 * Days appear only when positive. Hours, minutes and seconds always appear, unpadded, and every
 * space is stripped at the end, so 90,061 gives 1天1时1分1秒 and 59 gives 0时0分59秒.
 */
fun getFormatDate3(time: Long?): String {
    val timeTemp = time ?: 0
    val day = timeTemp / (60 * 60 * 24)
    val hour = timeTemp % (60 * 60 * 24) / (60 * 60)
    val min = timeTemp % (60 * 60) / (60)
    val sec = timeTemp % (60) % (60)
    val sb = StringBuilder()

    if (day > 0) sb.append("$day" + "天 ")
    if (hour <= 0) sb.append("" + 0 + "时 ")
    else sb.append(hour.toString() + "时 ")
    if (min <= 0) sb.append("" + 0 + "分 ")
    else sb.append(min.toString() + "分 ")
    if (sec <= 0) sb.append("" + 0 + "秒")
    else sb.append(sec.toString() + "秒 ")
    return sb.toString().replace(" ", "")
}

/**
 * 将毫秒数转化成秒数，不足两位补零
 */
fun Long.toTimeSecondUnit(): String {
    // Whole seconds are not split into minutes: 65,000 ms gives 65, and 5,000 gives 05.
    val hs = this / 1000
    return hs.coverNumber()
}

/**
 * Like getFormatDate3, but hours and minutes are padded and seconds are dropped: 90,061 gives
 * 1天01时01分, and 59 gives 00时00分.
 */
fun getFormatDate4(time: Long?): String {
    val timeTemp = time ?: 0
    val day = timeTemp / (60 * 60 * 24)
    val hour = timeTemp / (60 * 60) - day * 24
    val min = timeTemp / 60 - day * 24 * 60 - hour * 60
    val sb = StringBuilder()
    if (day > 0) sb.append("$day" + "天 ")
    if (hour <= 0) sb.append("00时 ")
    else sb.append(hour.coverNumber() + "时 ")
    if (min <= 0) sb.append("00分 ")
    else sb.append(min.coverNumber() + "分 ")
    return sb.toString().replace(" ", "")
}
