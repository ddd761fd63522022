package com.calmevel.zubajie.utils

import android.graphics.Bitmap
import android.graphics.Matrix
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * Turns the loaded bitmap by [rotateRotationAngle] degrees (clockwise) around its centre; the
 * result is the bounding box of the turned picture, transparent outside it. Used for the
 * inclined prop pictures.
 */
class RotateTransformation(private val rotateRotationAngle: Float) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val matrix = Matrix()
        matrix.postRotate(rotateRotationAngle)
        // outWidth and outHeight are not used: a 100×50 bitmap turned 90° comes out 50×100;
        // filtering smooths the edges.
        return Bitmap.createBitmap(toTransform, 0, 0, toTransform.width, toTransform.height, matrix, true)
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // The angle is part of the key, so each angle is cached separately, as equals and hashCode
        // also keep them apart.
        messageDigest.update("com.calmevel.zubajie.utils.RotateTransformation$rotateRotationAngle".toByteArray())
    }

    override fun equals(other: Any?): Boolean =
        other is RotateTransformation && other.rotateRotationAngle == rotateRotationAngle

    override fun hashCode(): Int = rotateRotationAngle.hashCode()
}
