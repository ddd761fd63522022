/*
 * Draws a translucent dark rounded overlay with a transparent pie wedge cut out of it, growing
 * clockwise from twelve o'clock as progress nears maxProgress, plus a thin white ring once
 * progress is positive. onLayout sizes three rectangles from the view bounds, onDraw reads them
 * with the current values, and each setter invalidates.
 */
package com.calmevel.zubajie.page.common.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import com.ddxf.c.zhzx.R

class RoundRectProgressView : View {
    private val roundRect = RectF()
    private val progressRoundRect = RectF()
    private val circleRoundRect = RectF()
    /**
     * Pixel width of the ring stroke and also the inset unit: the ring sits one width in from the
     * edges, the wedge two.
     */
    private val StrokeWidth = 10f
    private var radius: Float = 0f
    /**
     * DST_OUT clears whatever is already drawn where the wedge lands; the opaque color only
     * supplies full source alpha.
     */
    private val maskPaint = Paint().apply {
        isAntiAlias = true; xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
        isFilterBitmap = true
        isDither = true
        color = Color.RED
    }
    private val zonePaint = Paint().apply {
        isAntiAlias = true
        isFilterBitmap = true
        isDither = true
        style = Paint.Style.FILL
        color = Color.argb(220, 28, 32, 44)
    }
    private val circlePaint = Paint().apply {
        isAntiAlias = true
        isFilterBitmap = true
        isDither = true
        style = Paint.Style.STROKE
        strokeWidth = StrokeWidth
        color = Color.argb(150, 255, 255, 255)
    }
    private var progress: Int = 0
    private var maxProgress: Int = 0

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        val array =
            context.obtainStyledAttributes(
                attrs,
                R.styleable.RoundRectProgressView,
                defStyleAttr,
                0
            )
        radius =
            array.getDimensionPixelSize(R.styleable.RoundRectProgressView_end_radius, 0).toFloat()
        progress = array.getInteger(R.styleable.RoundRectProgressView_progress, 0)
        maxProgress = array.getInteger(R.styleable.RoundRectProgressView_max_progress, 0)
    }

    override fun onDraw(canvas: Canvas?) {
        // With progress at or above maxProgress, including the default 0 and 0, nothing is drawn,
        // so the division below never sees a zero maxProgress.
        if (canvas == null || progress >= maxProgress) return
        // The layer confines the DST_OUT erase to the overlay drawn here, so views behind this one
        // are not punched through.
        canvas.saveLayer(roundRect, zonePaint)
        canvas.drawRoundRect(roundRect, radius, radius, zonePaint)
        if (progress > 0) {
            canvas.drawArc(circleRoundRect, 0f, 360f, false, circlePaint)
        }
        // Integer math sweeps from -90 degrees: progress 25 of 100 gives 90 degrees, ending at
        // three o'clock, while 1 of 7 truncates to 51.
        canvas.drawArc(
            progressRoundRect,
            -90f,
            (progress * 360 / maxProgress).toFloat(),
            true,
            maskPaint
        )
        canvas.restore()
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        roundRect.set(0f, 0f, (r - l).toFloat(), (b - t).toFloat())
        // For a 100 by 100 view the ring oval spans 10 to 90 and the wedge 20 to 80, so the
        // 10-pixel stroke leaves a gap between them.
        progressRoundRect.set(
            StrokeWidth * 2, StrokeWidth * 2, (r - l).toFloat() - StrokeWidth * 2,
            (b - t).toFloat() - StrokeWidth * 2
        )
        circleRoundRect.set(
            StrokeWidth * 1, StrokeWidth * 1, (r - l).toFloat() - StrokeWidth * 1,
            (b - t).toFloat() - StrokeWidth * 1
        )
    }

    fun setMaxProgress(max: Int) {
        maxProgress = if (max < 0) 0 else max
        invalidate()
    }

    /**
     * Clamps against the current maxProgress, so set the maximum first; with max still 0,
     * setProgress(50) stores 0.
     */
    fun setProgress(progress: Int) {
        this.progress = if (progress < 0) 0 else if (progress > maxProgress) maxProgress else progress
        invalidate()
    }

    fun setRadius(radius: Float) {
        this.radius = radius
        invalidate()
    }
}
