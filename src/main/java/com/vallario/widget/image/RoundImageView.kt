/*
 * ImageView that passes all RoundLayout setters to a RoundHelper. It wraps both drawing passes
 * between the helper's before and after hooks and passes every size change to it. The helper is
 * set up in the constructor with the XML attributes and this view.
 */
package com.vallario.widget.image

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet

import androidx.core.content.ContextCompat

import com.vallario.widget.layout.RoundHelper
import com.vallario.widget.layout.RoundLayout

open class RoundImageView : BaseImageView, RoundLayout {

    private val helper = RoundHelper(false)

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        helper.init(context, attributeSet, this)
    }

    public override fun dispatchDraw(canvas: Canvas) {
        // The before hook runs ahead of the superclass drawing and the after hook runs on the
        // finished canvas; swapping them changes what each hook sees.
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
        // The superclass runs first, then the helper gets the new width and height.
        super.onSizeChanged(w, h, oldw, oldh)
        helper.onSizeChange(w, h)
    }

    override fun setIsCircle(circle: Boolean) {
        helper.setIsCircle(circle)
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

    override fun setViewBackgroundColor(color: Int) {
        helper.setBackgroundColor(color)
    }

    override fun setViewBackgroundColorRes(color: Int) {
        // The argument is a colour resource id, resolved against the current context's theme.
        helper.setBackgroundColor(ContextCompat.getColor(context, color))
    }

}
