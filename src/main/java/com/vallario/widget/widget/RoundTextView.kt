/*
 * A text view that hands rounded corners, circle shape, border and background to a RoundHelper.
 * The view calls the helper around its own drawing and whenever its size changes. Each RoundLayout
 * setter passes its values straight to the helper, which holds all the shape and border state.
 */
package com.vallario.widget.widget

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.vallario.widget.R
import com.vallario.widget.layout.RoundHelper
import com.vallario.widget.layout.RoundLayout

class RoundTextView : AppCompatTextView, RoundLayout {
    private val helper: RoundHelper = RoundHelper(false)

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        // The helper is set up with the attribute set before anything is drawn; the one-argument
        // constructor passes a null attribute set here.
        helper.init(context, attributeSet, this)
        val array = context.obtainStyledAttributes(attributeSet, R.styleable.RoundTextView)
        array.recycle()
    }

    public override fun onDraw(canvas: Canvas) {
        // Drawing is wrapped so the helper can act on the canvas both before and after the text is
        // drawn.
        helper.onDrawBefore(canvas)
        super.onDraw(canvas)
        helper.onDrawAfter(canvas)
    }

    public override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The helper gets the new width and height only after the superclass has handled the size
        // change.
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

    override fun setViewBackgroundColorRes(color: Int) {
        // The color resource id is resolved through the view's context into a color value before
        // it is passed on.
        helper.setBackgroundColor(ContextCompat.getColor(context, color))
    }
}
