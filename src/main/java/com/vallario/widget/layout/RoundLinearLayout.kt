/*
 * Applies rounded corners, a border and a background fill to a LinearLayout through a RoundHelper
 * constructed with true. init binds the helper to this view and gives it the attribute set.
 * Drawing is wrapped twice: around dispatchDraw for the children and around onDraw for the layout
 * itself, with helper hooks on both sides of the super call. onSizeChanged forwards the new width
 * and height after the superclass update. The style state lives in the helper; the setters and
 * properties here only forward to it or read from it.
 */
package com.vallario.widget.layout

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.core.content.ContextCompat

/**
 * 圆角布局
 */
open class RoundLinearLayout @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) :
    LinearLayout(context, attributeSet), RoundLayout {

    private val helper = RoundHelper(true)

    /** Border width in px; setting it redraws the border (same as setBorderWidth). */
    var borderWidth: Float
        get() = helper.currentBorderWidth()
        /**
         * The JvmName is needed because a Kotlin setter named setBorderWidth(Float) would have the
         * same JVM signature as the interface method below.
         */
        @JvmName("setBorderWidthValue") set(value) = helper.setBorderWidth(value)

    /** Border colour value; setting it redraws the border (same as setBorderColor). */
    var borderColor: Int
        get() = helper.currentBorderColor()
        @JvmName("setBorderColorValue") set(value) = helper.setBorderColor(value)

    /** Fill colour value behind the content (same as setViewBackgroundColor). */
    var viewBackgroundColor: Int
        get() = helper.currentBackgroundColor()
        @JvmName("setViewBackgroundColorValue") set(value) = helper.setBackgroundColor(value)

    init {
        // XML attributes reach the helper here, before layout gives the view a size.
        helper.init(context, attributeSet, this)
    }

    public override fun dispatchDraw(canvas: Canvas) {
        helper.onDispatchDrawBefore(canvas)
        super.dispatchDraw(canvas)
        helper.onDispatchDrawAfter(canvas)
    }

    public override fun onDraw(canvas: Canvas) {
        helper.onDrawBefore(canvas)
        super.onDraw(canvas)
        helper.onDrawAfter(canvas)
    }

    public override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        helper.onSizeChange(w, h)
    }

    override fun setRadius(radius: Float) {
        helper.setRadius(radius)
    }

    override fun setRadius(topL: Float, topR: Float, bottomL: Float, bottomR: Float) {
        helper.setRadius(topL, topR, bottomL, bottomR)
    }

    override fun setBorder(width: Float, color: Int) {
        helper.setBorder(width, color)
    }

    override fun setBorderColor(color: Int) {
        helper.setBorderColor(color)
    }

    override fun setBorderWidth(width: Float) {
        helper.setBorderWidth(width)
    }

    override fun setIsCircle(circle: Boolean) {
        helper.setIsCircle(circle)
    }

    override fun setViewBackgroundColor(color: Int) {
        helper.setBackgroundColor(color)
    }

    /**
     * Takes a resource id rather than a colour value; ContextCompat turns it into a colour value
     * before the helper sets it as the background.
     */
    override fun setViewBackgroundColorRes(color: Int) {
        helper.setBackgroundColor(ContextCompat.getColor(context, color))
    }

}
