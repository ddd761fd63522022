/*
 * Adapts Glide's RequestListener<Drawable> into two abstract hooks, one for success with the
 * drawable and one for failure with the GlideException. Glide calls onResourceReady or
 * onLoadFailed, each forwards to its hook, and then the request continues normally.
 */
package com.vallario.widget.callback

import android.graphics.drawable.Drawable

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

abstract class OnLoadingImageListener : RequestListener<Drawable> {

    override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
        onLoadImageSucceed(resource)
        // Returning false leaves the result unconsumed, so Glide still puts the drawable into the
        // target.
        return false
    }

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
        onLoadImageFailed(e)
        // False lets Glide go on to show the error drawable on the target.
        return false
    }

    abstract fun onLoadImageFailed(exception: GlideException?)

    abstract fun onLoadImageSucceed(drawable: Drawable?)

}
