/*
 * Reads color resources and can replace their alpha channel with a percentage.
 */
package com.vallario.expand

import android.content.Context
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

fun Context.getResColor(@ColorRes resId: Int): Int {
    return ContextCompat.getColor(this, resId)
}

fun Context.getResColor(@ColorRes resId: Int, alpha: Int): Int {
    var alpha = alpha
    var colorResult: Int
    try {
        // The percent is clamped to 1..100 and scaled to 0..255 with integer division, so 50
        // becomes 127 (0x7F). The color's own alpha is dropped and only its RGB bits are kept.
        val color = ContextCompat.getColor(this, resId)
        // 限制在 1 - 100
        alpha = if (alpha < 1) 1 else if (alpha > 100) 100 else alpha
        // alpha 0 - 100  -->  0 - 255
        alpha = alpha * 255 / 100
        // 获取颜色中的RGB值
        colorResult =
            alpha shl 24 or (color shr 16 and 0xff shl 16) or (color shr 8 and 0xff shl 8) or (color and 0xff)

    } catch (e: Exception) {
        e.printStackTrace()
        // On failure the unmodified color is returned by repeating the same lookup.
        colorResult = ContextCompat.getColor(this, resId)
    }
    return colorResult
}
