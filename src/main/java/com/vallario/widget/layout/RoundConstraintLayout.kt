/*
 * Rounds a ConstraintLayout by handing all shape work to a RoundHelper that is built with true and
 * bound to this view during init. Both draw passes are wrapped, with a helper call before and
 * after the superclass draws, so the helper can work on the canvas around the children and around
 * the layout's own content. onSizeChanged passes the new size to the helper after super runs. The
 * RoundLayout setters and the three properties only forward to the helper, and the getters read
 * back from it, so the helper holds the radius, border and background state.
 */
package com.vallario.widget.layout

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

/**
 * 圆角布局
 */
open class RoundConstraintLayout @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) :
    ConstraintLayout(context, attributeSet), RoundLayout {

    private val helper = RoundHelper(true)

    /** Border width in px; setting it redraws the border (same as setBorderWidth). */
    var borderWidth: Float
        get() = helper.currentBorderWidth()
        /**
         * JvmName gives this setter a separate JVM name, so it does not clash with the
         * setBorderWidth(Float) interface method, which has the same signature.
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

    /**
     * The attribute set is passed here, so the helper gets the XML values during construction,
     * before any size change or draw.
     */
    init {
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
     * The argument is a colour resource id; ContextCompat resolves it to a colour value, which is
     * then applied the same way as in setViewBackgroundColor.
     */
    override fun setViewBackgroundColorRes(color: Int) {
        helper.setBackgroundColor(ContextCompat.getColor(context, color))
    }

}
