package com.calmevel.zhwmodule.utils

import android.graphics.Bitmap
import android.util.Base64
import java.io.ByteArrayOutputStream

object BitmapUtils {
    /** The bitmap as JPEG (quality 90) bytes. */
    @JvmStatic
    fun toBytes(bitmap: Bitmap, quality: Int = 90): ByteArray {
        val out = ByteArrayOutputStream()
        // JPEG keeps no alpha; when compress fails nothing is written and the array is empty.
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out)
        return out.toByteArray()
    }

    /** The bitmap's JPEG bytes in Base64 (no line breaks), as the QR-parse endpoint expects. */
    @JvmStatic
    fun toBase64(bitmap: Bitmap): String = Base64.encodeToString(toBytes(bitmap), Base64.NO_WRAP)
}
