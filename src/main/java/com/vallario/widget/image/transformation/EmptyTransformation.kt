package com.vallario.widget.image.transformation

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * A transformation that keeps the bitmap as it is; LoadImageHelper puts it first so its
 * transformation list is never empty.
 */
class EmptyTransformation : BitmapTransformation() {

    private companion object {
        /**
         * A fixed id written into Glide's disk cache key. Changing it changes the keys of results
         * cached with it.
         */
        val ID_BYTES = "com.vallario.widget.image.transformation.EmptyTransformation".toByteArray()
    }

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap = toTransform

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID_BYTES)
    }

    /**
     * All instances count as equal, with a matching hashCode, so Glide's cache keys treat them as
     * one transformation.
     */
    override fun equals(other: Any?): Boolean = other is EmptyTransformation

    override fun hashCode(): Int = EmptyTransformation::class.java.name.hashCode()
}
