/*
 * Adds rounded corners, a border and a background fill to a RelativeLayout by delegating to a
 * RoundHelper created with true. The helper is initialised with this view and its XML attributes.
 * Around each of dispatchDraw and onDraw, the helper runs once before the superclass draws and
 * once after it. onSizeChanged passes the size on only after super has run. The RoundLayout
 * overrides and the Kotlin properties keep no state of their own; they forward values to the
 * helper and read them back from it.
 */
package com.vallario.widget.layout

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat

/**
 * 圆角布局
 */
open class RoundRelativeLayout @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) :
    RelativeLayout(context, attributeSet), RoundLayout {

    private val helper = RoundHelper(true)

    /** Border width in px; setting it redraws the border (same as setBorderWidth). */
    var borderWidth: Float
        get() = helper.currentBorderWidth()
        /**
         * Renamed for the JVM so that it does not share a signature with the setBorderWidth(Float)
         * override.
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
        // Passing the attribute set here lets the XML radius, border and colour settings apply
        // from construction onward.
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
     * Resolves the colour resource id with ContextCompat and this view's context, then applies the
     * colour the same way as setViewBackgroundColor.
     */
    override fun setViewBackgroundColorRes(color: Int) {
        helper.setBackgroundColor(ContextCompat.getColor(context, color))
    }

}
