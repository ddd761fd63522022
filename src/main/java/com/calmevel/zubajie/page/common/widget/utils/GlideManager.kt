/*
 * Wraps Glide image loading for ImageViews in one shared object, with each public method fixing
 * its own mix of placeholder, error image, transformation, size, caching and priority. Most
 * methods build a RequestOptions first, then call contextIsNull on the view's context and return
 * without loading if it fails. Otherwise they hand the request to Glide bound to that context.
 * preload differs: it takes a Context directly, skips that check and only fills Glide's caches,
 * with no target view.
 */
package com.calmevel.zubajie.page.common.widget.utils

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.ddxf.c.zhzx.R

import app.spantext.RoundedCornerTransformation

object GlideManager {

    /**
     * Returns true when no request should start: for a null context, or for an Activity whose
     * isDestroyed is true, since Glide.with rejects destroyed Activities. Any other Context,
     * including a wrapper around an Activity, gives false.
     */
    private fun contextIsNull(context: Context?): Boolean {
        return when {
            context == null -> true
            else -> if (context is Activity) context.isDestroyed else false
        }
    }

    fun loadCircleImage(source: String, imageView: ImageView, error: Int) {
        // The error resource is used only as the placeholder, and dontAnimate drops the fade-in so
        // the circle appears at once.
        val requestOptions = RequestOptions.placeholderOf(error)
                .transform(CircleCrop())
                .dontAnimate()
        if (contextIsNull(imageView.context)) return
        Glide.with(imageView.context).load(source).apply(requestOptions).into(imageView)
    }

    fun loadGameGif(source: String, imageView: ImageView) {
        // skipMemoryCache keeps the decoded GIF out of the memory cache, so each call decodes
        // again from disk, where ALL keeps both the source bytes and the transformed result.
        val requestOptions = RequestOptions().transform(CenterCrop())
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.ALL)

        if (contextIsNull(imageView.context)) return
        Glide.with(imageView.context)
                .asGif()
                .load(source)
                .placeholder(R.drawable.ic_placeholder)
                .error(R.drawable.ic_placeholder)
                .apply(requestOptions)
                .listener(object : RequestListener<GifDrawable> {
                    override fun onResourceReady(resource: GifDrawable, model: Any, target: Target<GifDrawable>?, isFromMemoryCache: DataSource, isFirstResource: Boolean): Boolean {
                        // A loop count of -1 is GifDrawable.LOOP_FOREVER, so the animation repeats
                        // endlessly; returning false lets Glide still set the drawable on the
                        // view.
                        resource.setLoopCount(-1);
                        return false
                    }

                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<GifDrawable>, isFirstResource: Boolean): Boolean {
                        return false
                    }
                })
                .into(imageView)
    }

    fun loadGameImage(source: String, imageView: ImageView) {
        val requestOptions = RequestOptions.placeholderOf(R.drawable.ic_placeholder)
                .error(R.drawable.ic_placeholder)
                .dontAnimate()
        if (contextIsNull(imageView.context)) return
        Glide.with(imageView.context).load(source).apply(requestOptions).into(imageView)
    }

    fun loadIconImage(source: String, imageView: ImageView) {
        val requestOptions = RequestOptions.placeholderOf(R.drawable.icon_v3_app_placeholder)
                .error(R.drawable.icon_v3_app_placeholder)
                .dontAnimate()
        if (contextIsNull(imageView.context)) return
        Glide.with(imageView.context).load(source).apply(requestOptions).into(imageView)
    }

    fun loadImage(source: String, imageView: ImageView, error: Int, transform: Transformation<Bitmap> = CenterCrop()) {
        val requestOptions = RequestOptions.placeholderOf(error)
                .transform(transform)
                .dontAnimate()
        if (contextIsNull(imageView.context)) return
        // The transform defaults to CenterCrop; asBitmap decodes a still bitmap, so an animated
        // source shows only its first frame.
        Glide.with(imageView.context).asBitmap().load(source).apply(requestOptions).into(imageView)
    }


    fun loadRoundImage(source: Any, imageView: ImageView, error: Int, radius: Int) {
        val requestOptions = RequestOptions.placeholderOf(error)
                .transform(RoundedCornerTransformation(radius))
                .dontAnimate()
        if (contextIsNull(imageView.context)) return
        Glide.with(imageView.context).load(source).apply(requestOptions).into(imageView)
    }

    fun loadTabBarImage(source: String, imageView: ImageView, size: Int) {

        // Decodes to fit inside a size by size box, e.g. size 48 gives at most 48 by 48 pixels;
        // DATA caches only the original bytes on disk.
        val requestOptions = RequestOptions().override(size, size)
                .transform(FitCenter())
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .priority(Priority.IMMEDIATE)

        if (contextIsNull(imageView.context)) return
        Glide.with(imageView.context).load(source).apply(requestOptions).into(imageView)
    }

    fun preload(context: Context, source: String) {
        // Uses the same settings as loadTabBarImage without the override, so later tab bar loads
        // of the same source can read the cached original from disk.
        val requestOptions = RequestOptions.priorityOf(Priority.IMMEDIATE)
                .transform(FitCenter())
                .diskCacheStrategy(DiskCacheStrategy.DATA)
        Glide.with(context).load(source).apply(requestOptions).preload()
    }

    /**
     * JvmOverloads gives Java callers a two-argument form; the icon is decoded at 200 by 200.
     */
    @JvmOverloads
    fun quickLoadAppIconWithCorner(path: String, imageView: ImageView, radius: Float = 12f) {
        if (contextIsNull(imageView.context)) return
        Glide
                .with(imageView.context)
                .load(path)
                .transform(RoundedCornerTransformation(12))
                .override(200, 200)
                .error(R.drawable.icon_v3_app_placeholder)
                .placeholder(R.drawable.icon_v3_app_placeholder)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .into(imageView)
    }

    fun loadRoundImage(source: Any, imageView: ImageView, radius: Int) {
        // Like the four-argument loadRoundImage but with the white_60 colour as placeholder;
        // source is Any, so any model Glide accepts can be passed.
        val requestOptions = RequestOptions.placeholderOf(R.color.white_60)
                .transform(RoundedCornerTransformation(radius))
                .dontAnimate()
        if (contextIsNull(imageView.context)) return
        Glide.with(imageView.context).load(source).apply(requestOptions).into(imageView)
    }

    /**
     * A two-argument call resolves here rather than to the overload with a defaulted function,
     * because Kotlin prefers the candidate that needs no default values.
     */
    fun loadImage(source: String, imageView: ImageView) {
        if (contextIsNull(imageView.context)) return
        Glide.with(imageView.context)
                .load(source)
                .into(imageView)
    }

    fun loadImage(source: String, imageView: ImageView, function: ((RequestOptions) -> RequestOptions)? = null) {
        val requestOptions = RequestOptions.placeholderOf(R.color.white_60)
                .transform(CenterCrop())
                .dontAnimate()
        function?.let { function(requestOptions) }

        if (contextIsNull(imageView.context)) return

        Glide.with(imageView.context)
                .load(source)
                .apply(requestOptions)
                .into(imageView)
    }

}
