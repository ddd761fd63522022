/*
 * Blurs a bitmap for Glide loads; the radius is capped before blurring, and if blurring throws,
 * the source bitmap is returned unchanged.
 */
package com.vallario.widget.image.transformation

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.blankj.utilcode.util.ImageUtils
import java.security.MessageDigest
import kotlin.math.min
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool

/**
 * 高斯模糊效果 针对加载网络图片的操作
 */
class BlurTransformation(val context: Context, private val blurRadius: Float) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        return try {
            // Blurs at scale 1 with the radius clamped to at most 25, so a requested 40 becomes 25
            // and 10 stays 10.
            val blurBitmap = ImageUtils.fastBlur(toTransform, 1f, min(25f, blurRadius))
            blurBitmap
        } catch (e: Exception) {
            toTransform
        }
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // The key uses the unclamped radius, so radii 30 and 40 get separate cache entries.
        messageDigest.update("BlurTransformation-$blurRadius".toByteArray())
    }

}
