/*
 * Loads a URL into one ImageView and reports the outcome to a LoadImageCallback. If the global
 * config supplies a loadImageModel, the whole job goes to it. Otherwise the helper builds a Glide
 * request itself, with placeholder, error image, optional blur, optional original size and
 * optional cross-fade. It maps Glide's listener onto the callback.
 */
package com.vallario.widget.image

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView

import androidx.annotation.DrawableRes

import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.vallario.widget.WidgetLibrary
import com.vallario.widget.callback.LoadImageCallback
import com.vallario.widget.callback.OnLoadingImageListener
import com.vallario.widget.image.transformation.BlurTransformation
import com.vallario.widget.image.transformation.EmptyTransformation

@Suppress("DEPRECATION")
internal class LoadImageHelper(val view: ImageView) {

    /**
     * Shared with the listener below; a later load() overwrites it before an earlier request
     * fails, so the failure then reports the newer URL.
     */
    private var imageUrl = ""

    /**
     * withCrossFade(animDuration) fades over that many milliseconds; otherwise the transition is
     * turned off.
     */
    private fun getIsLoadAnim(anim: Boolean, animDuration: Int) = if (anim) {
        DrawableTransitionOptions.withCrossFade(animDuration)
    } else {
        DrawableTransitionOptions.withCrossFade().dontTransition()
    }

    /**
     * 加载图片
     */
    fun load(url: String?, @DrawableRes loadingRes: Int, @DrawableRes errorRes: Int, animDuration: Int, loadAnim: Boolean,
             realSize: Boolean, blurRadius: Float = 0f, callback: LoadImageCallback) {
        // A null URL becomes an empty string before anything else sees it.
        imageUrl = url ?: ""
        if (WidgetLibrary.config?.loadImageModel != null) {
            // The custom model receives only view, URL, both resources, loadAnim and callback;
            // animDuration, realSize and blurRadius are not passed to it.
            WidgetLibrary.config?.loadImageModel?.loadImage(view, imageUrl, loadingRes, errorRes, loadAnim, callback)
        } else {
            // These three checks return without loading and without calling the callback.
            if (view.context == null) {
                return
            }
            if (view.context is Activity && (view.context as Activity).isFinishing) {
                return
            }
            if (view.context is Activity && (view.context as Activity).isDestroyed) {
                return
            }
            val transFormList = mutableListOf<Transformation<Bitmap>>()
            // EmptyTransformation keeps the list non-empty, which MultiTransformation requires
            // when no blur is added.
            transFormList.add(EmptyTransformation())
            if (blurRadius > 0) {
                // Blur is added only for a positive radius, after the EmptyTransformation.
                transFormList.add(BlurTransformation(view.context, blurRadius))
            }
            var ro = RequestOptions
                .bitmapTransform(MultiTransformation(transFormList))
            if (realSize) {
                // SIZE_ORIGINAL stops Glide from downsampling to the view's size.
                ro = ro.override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
            }
            Glide.with(view)
                .load(imageUrl)
                .placeholder(loadingRes)
                .error(errorRes)
                .listener(object : OnLoadingImageListener() {
                    override fun onLoadImageSucceed(drawable: Drawable?) {
                        callback.onLoadSucceed()
                    }

                    override fun onLoadImageFailed(exception: GlideException?) {
                        callback.onLoadFailure(exception, imageUrl)
                    }
                })
                .apply(ro)
                .transition(getIsLoadAnim(loadAnim, animDuration))
                .into(view)
        }
    }

    /**
     * 加载默认图片
     */
    fun loadDefault(@DrawableRes loadingRes: Int) {
        // Skips the custom model, the transformations and the callback; it only shows the
        // resource.
        Glide.with(view).load(loadingRes).into(view)
    }
}
