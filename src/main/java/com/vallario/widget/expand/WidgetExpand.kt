/*
 * Replaces a colour's alpha byte with a 0..1 fraction.
 */
package com.vallario.widget.expand

/**
 * 添加透明度
 */
internal fun Int.toColorAlpha(alpha: Float): Int {
    // Clamped to 0..255; 0.5 gives 127, 2.0 gives 255, -1 gives 0.
    val opacity = 255.coerceAtMost(0.coerceAtLeast((alpha * 255).toInt()))
    return (opacity shl 24) + (this and 0x00ffffff)
}
