/*
 * Trims trailing zeros after a decimal point, then any bare dot: "3.50" gives "3.5", "3.0" gives
 * "3".
 */
package com.calmevel.zubajie.page.common

/**
 * 删除小数的无用的0
 */
fun Float?.removeLastZero() = this.toString().run {
    if (contains('.')) {
        trimEnd('0').trimEnd('.')
    } else {
        this
    }
}
/**
 * A null receiver becomes the text "null", which has no dot and is returned unchanged.
 */
fun String?.removeLastZero() = this.toString().run {
    if (contains('.')) {
        trimEnd('0').trimEnd('.')
    } else {
        this
    }
}
