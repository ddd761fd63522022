package com.vallario.expand

import com.vallario.expand.utils.UnitUtils

/**
 * dp to px as a function (same lookup as [Int.dp]: the app's "dp_N" dimen, else display metrics);
 * the Int form truncates.
 */
fun getDp(value: Int): Int {
    // Converted as Float, then truncated toward zero, so 4.9 px becomes 4.
    return UnitUtils.getDpFloatByName(value * 1f).toInt()
}

fun getDp(value: Float): Float {
    return UnitUtils.getDpFloatByName(value)
}
