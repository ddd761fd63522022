package com.vallario.expand

import com.vallario.expand.utils.UnitUtils

/** Receiver forms of [getDp]: 8.getDp() is 8dp in px (truncated), 0.5f.getDp() keeps the fraction. */
fun Int.getDp(): Int {
    // Same truncation as getDp(Int): a 7.9 px result becomes 7.
    return UnitUtils.getDpFloatByName(this * 1f).toInt()
}

fun Float.getDp(): Float {
    return UnitUtils.getDpFloatByName(this)
}
