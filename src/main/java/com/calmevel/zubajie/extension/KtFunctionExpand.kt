package com.calmevel.zubajie.extension

/**
 * Function forms of [List.safeGet], [String.divRatio] and [String.subtract] for callers that pass the receiver as the
 * first argument (`safeGet(list, index)`, `divRatio(value, ratio, scale)`).
 */

/** The item at [index], or null for a null list or an index out of range. */
fun <T> safeGet(list: List<T>?, index: Int): T? = list.safeGet(index)

/**
 * [value] divided by [ratio], truncated to [newScale] places ("10" by "3" at scale 0 gives "3");
 * empty when either is not a number or [ratio] is zero.
 */
fun divRatio(value: String?, ratio: String, newScale: Int): String = value.divRatio(ratio, newScale)

/** [value] minus [target], truncated to 2 places ("50" minus "20" gives 30.0); see [String.subtract]. */
fun subtract(value: String?, target: String): Float = value.subtract(target)
