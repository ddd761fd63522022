/*
 * Context shortcuts to dimension and string-array resources. getDimensionPixelOffset truncates the
 * pixel value, while getDimensionPixelSize rounds it and keeps any nonzero size at least one
 * pixel.
 */
package com.vallario.expand

import android.content.Context
import androidx.annotation.ArrayRes
import androidx.annotation.DimenRes

fun Context.getDimension(@DimenRes id: Int): Float {
    return resources.getDimension(id)
}

fun Context.getDimensionPixelOffset(@DimenRes id: Int): Int {
    return resources.getDimensionPixelOffset(id)
}

fun Context.getDimensionPixelSize(@DimenRes id: Int): Int {
    return resources.getDimensionPixelSize(id)
}

fun Context.getStringArray(@ArrayRes id: Int): Array<String> {
    return resources.getStringArray(id)
}
