/*
 * Extension functions that give a View a rounded GradientDrawable background, either an outline
 * stroke or a solid fill, and that look up child views inside an HmcpVideoView. Colors are
 * resolved from resource IDs through ContextCompat against the view's own context. The lookups
 * catch any exception, print its stack trace and return null instead of throwing.
 */
package com.calmevel.cloud.game.expand

import android.graphics.drawable.GradientDrawable
import android.view.View

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

import com.ddxf.c.zhzx.R.color as ButtonColorIds
import com.ddxf.c.zhzx.R.id as CloudGameViewIds
import com.calmevel.cloud.game.view.CloudGameView
import com.privilin.hmcp.widgets.HmcpVideoView

/**
 * 添加边框
 */
fun View.addBorder(cornerRadius: Float, @ColorRes strokeColorRes: Int, strokeWidth: Int) {
    // A new drawable is built on each call, so views never share one background. Only the stroke
    // is set here; no fill color is given.
    val gradientDrawable = GradientDrawable()
    gradientDrawable.cornerRadius = cornerRadius
    gradientDrawable.setStroke(strokeWidth, ContextCompat.getColor(context, strokeColorRes))
    this.background = gradientDrawable
}

/**
 * view添加背景色
 */
fun View.addBtnBackground(cornerRadius: Float) {
    // Uses the buttonBackground color resource as the default fill.
    addBtnBackground(cornerRadius, ButtonColorIds.buttonBackground)
}

/**
 * view添加背景色
 */
fun View.addBtnBackground(cornerRadius: Float, @ColorRes colorId: Int) {
    val gradientDrawable = GradientDrawable()
    gradientDrawable.setColor(ContextCompat.getColor(context, colorId))
    gradientDrawable.cornerRadius = cornerRadius
    this.background = gradientDrawable
}

/**
 * 根据ID获取颜色值
 */
fun View.getColor(colorId: Int): Int {
    return ContextCompat.getColor(context, colorId)
}

/**
 * 获取自定义的[CloudGameView]
 */
fun HmcpVideoView.getCloudGameView(): CloudGameView? {
    return try {
        findViewById(CloudGameViewIds.cloudGameView)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

/**
 * 根据ID获取View
 */
fun <T : View?> HmcpVideoView.getViewById(id: Int): T? {
    return try {
        // T is erased at runtime, so this cast is not checked here. A mismatched type fails where
        // the caller uses the result, outside this catch.
        findViewById<View>(id) as T
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}
