package com.calmevel.zubajie.page.common

/**
 * Function forms of [Float.removeLastZero] / [String.removeLastZero]: the number as text without
 * a useless trailing ".0" / zeros (12.50 -> "12.5", 100.0 -> "100").
 */
fun removeLastZero(value: Float?): String = value.removeLastZero()

/**
 * Overload for numbers held as text. Both overloads delegate to the extensions.
 */
fun removeLastZero(value: String?): String = value.removeLastZero()
