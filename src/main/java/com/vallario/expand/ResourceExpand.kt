package com.vallario.expand

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.vallario.expand.base.AppContextHelper

/** Colour of a colour resource, for callers that hold a context but are not one. */
fun getResColor(context: Context, @ColorRes resId: Int): Int {
    return ContextCompat.getColor(context, resId)
}

/**
 * The drawable of this drawable resource id, loaded with the application context that BaseLibrary
 * stores in [AppContextHelper]. Throws when that context is not set or the resource is missing.
 */
fun @receiver:DrawableRes Int.getResDrawable(): Drawable {
    // Throws rather than returning null, so a missing BaseLibrary.init shows at the first call
    // instead of as a blank image later.
    val context = AppContextHelper.getContext()
        ?: throw IllegalStateException("AppContextHelper has no context: call BaseLibrary.init first")
    return ContextCompat.getDrawable(context, this)
        ?: throw IllegalArgumentException("No drawable for resource id $this")
}
