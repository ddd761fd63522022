/*
 * Small Context helpers: a null-tolerant lifecycle check and a color lookup by resource id.
 */
package com.calmevel.zubajie.extension

import android.app.Activity
import android.content.Context
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/**
 * Null or non-Activity contexts report false. Only an Activity that is finishing or destroyed
 * reports true.
 */
fun Context?.isDestroyed(): Boolean = (this as? Activity)?.let {
    it.isFinishing || it.isDestroyed
} ?: false

fun Context.getAppColor(@ColorRes colorRes: Int) = ContextCompat.getColor(this, colorRes)
