/*
 * String helpers for parsing colors, handling null and parsing compact HTML.
 */
package com.vallario.expand

import android.graphics.Color
import android.text.Spanned
import androidx.core.text.HtmlCompat

fun String.toColor(defaultColor: Int = Color.WHITE): Int {
    return try {
        // Accepts #RRGGBB, #AARRGGBB or a named color. Anything else is logged and returns
        // defaultColor, which is white unless another is passed.
        Color.parseColor(this)
    } catch (e: Exception) {
        e.printStackTrace()
        defaultColor
    }
}

fun String?.nullAsBlank(): String {
    return this ?: ""
}

fun String.toHtml(): Spanned {
    return HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_COMPACT)
}
