/*
 * Extension helpers that turn color and drawable resource ids into values, first on Context and
 * then the same set on Fragment through requireContext; the SVG variants build vector drawables
 * with VectorDrawableCompat and no theme.
 */
package com.calmevel.cloud.game.expand

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat

/**
 * @Description: Context相关扩展
 */

/**
 * 获取颜色值
 */
fun Context.toColor(@ColorRes colorId: Int) = ContextCompat.getColor(this, colorId)

/**
 * Uses ResourcesCompat with a null theme, so theme attributes inside a color state list are not
 * resolved, unlike toColor, which passes the Context.
 */
fun Context.toColorInt(@ColorRes colorId: Int) = ResourcesCompat.getColor(resources, colorId, null)

/**
 * 获取Drawable
 */
fun Context.toDrawable(@DrawableRes drawableId: Int): Drawable? =
    ContextCompat.getDrawable(this, drawableId)

/**
 * 获取SVG Drawable
 */
fun Context.toSvgDrawable(@DrawableRes drawableId: Int): Drawable? =
    VectorDrawableCompat.create(resources, drawableId, null)


/**
 * 获取颜色值
 */
fun Fragment.toColor(@ColorRes colorId: Int) =
    ContextCompat.getColor(requireContext(), colorId)

/**
 * requireContext throws IllegalStateException when the fragment is not attached, so these Fragment
 * helpers work only while it is attached.
 */
fun Fragment.toColorInt(@ColorRes colorId: Int) =
    ResourcesCompat.getColor(requireContext().resources, colorId, null)

/**
 * 获取Drawable
 */
fun Fragment.toDrawable(@DrawableRes drawableId: Int): Drawable? =
    ContextCompat.getDrawable(requireContext(), drawableId)

/**
 * 获取SVG Drawable
 */
fun Fragment.toSvgDrawable(@DrawableRes drawableId: Int): Drawable? =
    VectorDrawableCompat.create(requireContext().resources, drawableId, null)
