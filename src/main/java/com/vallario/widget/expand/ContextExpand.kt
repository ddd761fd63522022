/*
 * Decodes a drawable resource id into a Bitmap through this Context's resources.
 */
package com.vallario.widget.expand

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory

/**
 * drawable -> bitmap
 */
fun Context.resources2Bitmap(res: Int): Bitmap? {
    var bitmap: Bitmap? = null
    // Any exception from decoding is swallowed, so the caller sees null.
    try {
        bitmap = BitmapFactory.decodeResource(resources, res)
    } catch (e: Exception) {
    }
    return bitmap
}
