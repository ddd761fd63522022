package com.calmevel.common.expand

import android.text.TextUtils

fun String.isFloatEmpty(): Boolean {
    return try {
        if (TextUtils.isEmpty(this)) return true
        // Non-numeric text counts as empty, the same as zero or negative.
        this.toFloat() <= 0
    } catch (e: Exception) {
        e.printStackTrace()
        true
    }
}

/** The same test as [String.isFloatEmpty], called as a plain function. */
@JvmName("isFloatEmptyValue")
fun isFloatEmpty(value: String): Boolean = value.isFloatEmpty()
