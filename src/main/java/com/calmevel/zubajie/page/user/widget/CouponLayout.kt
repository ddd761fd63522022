/*
 * A ConstraintLayout that paints a ticket-style divider behind its children: a filled half-circle
 * notch hanging from the top edge, a matching one rising from the bottom edge, and a dashed
 * vertical line joining them. Sizes and colors come from XML attributes read once in init. The
 * three draw helpers share one Paint, and each sets its color, style and path effect before
 * drawing, so the order they run in does not leak settings between them.
 */
package com.calmevel.zubajie.page.user.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.ddxf.c.zhzx.R

class CouponLayout(context: Context, attributeSet: AttributeSet?) : ConstraintLayout(context, attributeSet) {

    private val paint = Paint()
    private val topOval = RectF()
    private val bottomOval = RectF()
    private val linePath = Path()
    private var startPosition = 0f
    private var gapSize = 0f
    private var lineWidth = 0f
    private var lineHeight = 0f
    private var drawColor = 0
    private var dashLineColor = 0
    private lateinit var pathEffect: DashPathEffect

    constructor(context: Context) : this(context, null)

    init {
        val obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.oJUiKHRMSUo)
        // Dimension defaults are raw pixels: with no attributes, the notch starts 100px from the
        // left and is 50px wide, and the dashes are 15px on, 15px off and 5px thick; the dash
        // color falls back to the notch color.
        startPosition = obtainStyledAttributes.getDimension(R.styleable.oJUiKHRMSUo_vt_start_position, 100f)
        gapSize = obtainStyledAttributes.getDimension(R.styleable.oJUiKHRMSUo_vt_gap_size, 50f)
        lineWidth = obtainStyledAttributes.getDimension(R.styleable.oJUiKHRMSUo_vt_line_width, 5f)
        lineHeight = obtainStyledAttributes.getDimension(R.styleable.oJUiKHRMSUo_vt_line_height, 15f)
        drawColor = obtainStyledAttributes.getColor(R.styleable.oJUiKHRMSUo_vt_draw_color, Color.BLACK)
        dashLineColor = obtainStyledAttributes.getColor(R.styleable.oJUiKHRMSUo_vt_dash_line_color, drawColor)
        obtainStyledAttributes.recycle()
        paint.isAntiAlias = true
        paint.color = drawColor
        paint.style = Paint.Style.FILL
        pathEffect = DashPathEffect(floatArrayOf(lineHeight, lineHeight), 1f)
        // A layout skips onDraw unless told otherwise, and the notches and line are drawn there.
        setWillNotDraw(false)
    }

    private fun drawTopArc(canvas: Canvas?) {
        canvas ?: return
        paint.color = drawColor
        paint.pathEffect = null
        paint.style = Paint.Style.FILL
        // The oval is a gapSize circle centred on the top edge, so sweeping 0 to 180 degrees fills
        // only its lower half, the part inside the view; with defaults it spans x 100..150, y
        // -25..25.
        topOval.left = startPosition
        topOval.top = -gapSize / 2
        topOval.right = (startPosition + gapSize)
        topOval.bottom = (gapSize / 2)
        canvas.drawArc(topOval, 0f, 180f, true, paint)
    }

    private fun drawBottomArc(canvas: Canvas?) {
        canvas ?: return
        paint.color = drawColor
        paint.pathEffect = null
        paint.style = Paint.Style.FILL
        bottomOval.left = startPosition
        // The same circle is centred on the bottom edge, and starting at 180 degrees sweeps its
        // upper half, the part inside the view.
        bottomOval.top = (this.height) - (gapSize / 2)
        bottomOval.right = (startPosition + gapSize)
        bottomOval.bottom = (this.height + gapSize / 2)
        canvas.drawArc(bottomOval, 180f, 180f, true, paint)
    }

    private fun drawDottedLine(canvas: Canvas?) {
        canvas ?: return
        paint.color = dashLineColor
        paint.pathEffect = pathEffect
        paint.strokeWidth = lineWidth
        paint.style = Paint.Style.STROKE
        linePath.reset()
        // The line runs down the notch centre, x = startPosition + gapSize / 2, from the top
        // notch's inner edge to the bottom notch's.
        linePath.moveTo(startPosition + gapSize / 2, gapSize / 2)
        linePath.lineTo(startPosition + gapSize / 2, height - gapSize / 2)
        canvas.drawPath(linePath, paint)
    }

    override fun onDraw(canvas: Canvas?) {
        drawTopArc(canvas)
        drawBottomArc(canvas)
        drawDottedLine(canvas)
        super.onDraw(canvas)
    }

}
