/*
 * Draws a circular progress ring: a full translucent-orange track with a gradient arc over it
 * whose length follows progress from 0 to 100. onSizeChanged sets both drawing rectangles and
 * builds the gradient shader from the current size. onDraw then paints the track first and the arc
 * on top. setProgress checks and stores the value, then invalidates to trigger a redraw.
 */
package com.calmevel.zubajie.page.order.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import app.spantext.ResourceUtils
import com.ddxf.c.zhzx.R
import com.vallario.expand.dp

class FaceCountDownTimerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var mOutPaint = Paint()
    private var mOutRectF = RectF()

    /**
     * Strokes are centred on the rectangle edge, so insetting both rectangles by half this width
     * keeps the thick track inside the view.
     */
    private val OUT_STROKE_WIDTH = 30f.dp

    private var mProgress: Int = 0

    private var mInnerPaint = Paint()
    private var mInnerRectF = RectF()
    /**
     * The arc uses the same rectangle as the track but a thinner stroke, so it runs along the
     * middle of the track.
     */
    private val INNER_STROKE_WIDTH = 12f.dp


    init {
        mOutPaint.color = ResourceUtils.getColor(context, R.color.c_ff9446_12)
        mOutPaint.isAntiAlias = true
        mOutPaint.style = Paint.Style.STROKE
        mOutPaint.strokeWidth = OUT_STROKE_WIDTH

        mInnerPaint.isAntiAlias = true
        mInnerPaint.style = Paint.Style.STROKE
        mInnerPaint.strokeWidth = INNER_STROKE_WIDTH
        // With round caps each end of the arc extends about half the stroke width past its sweep.
        mInnerPaint.strokeCap = Paint.Cap.ROUND
    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        //draw first
        drawOutCircle(canvas)
        // draw second
        drawProgress(canvas)
    }

    /**
     * 绘制
     *
     * @param canvas
     */

    private fun drawProgress(canvas: Canvas) {
        // A negative sweep runs counter-clockwise from 270°, which is 12 o'clock. For example,
        // progress 25 gives −90°, an arc from the top to 9 o'clock.
        val sweepAngle =
            (mProgress / 100f) * -360
        canvas.drawArc(mInnerRectF, 270f, sweepAngle, false, mInnerPaint)
    }


    private fun drawOutCircle(canvas: Canvas) {
        // A 360° sweep from 0° draws the whole ring whatever the progress.
        canvas.drawArc(mOutRectF, 0f, 360f, false, mOutPaint)
    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val defaultWidth = 250.dp
        // resolveSize returns 250dp when unconstrained, the smaller of 250dp and the limit under
        // AT_MOST, or the exact size. Width and height are resolved separately, so a non-square
        // view draws an ellipse.
        val realWidth = resolveSize(defaultWidth, widthMeasureSpec)
        var realHeight = resolveSize(defaultWidth, heightMeasureSpec)
        setMeasuredDimension(realWidth, realHeight)
    }


    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        //外部圆环
        mOutRectF.set(
            0 + OUT_STROKE_WIDTH / 2,
            0 + OUT_STROKE_WIDTH / 2,
            w - OUT_STROKE_WIDTH / 2,
            h - OUT_STROKE_WIDTH / 2
        )
        //内部扇形
        mInnerRectF.set(
            0 + OUT_STROKE_WIDTH / 2,
            0 + OUT_STROKE_WIDTH / 2,
            w - OUT_STROKE_WIDTH / 2,
            h - OUT_STROKE_WIDTH / 2
        )

        val gradientColors = intArrayOf(
            ResourceUtils.getColor(context, R.color.c_ff852d),
            ResourceUtils.getColor(context, R.color.c_ffdb5a)
        )
        val positions = floatArrayOf(0f, 1f)
        // The gradient runs diagonally from the top-left to the bottom-right corner. It depends on
        // w and h, so it is rebuilt on every size change.
        val linearGradient = LinearGradient(
            0f,
            0f,
            w.toFloat(),
            h.toFloat(), gradientColors, positions, Shader.TileMode.CLAMP
        )
        mInnerPaint.shader = linearGradient
    }

    /** The arc's length in percent (0-100); same as setProgress. */
    var progress: Int
        get() = mProgress
        /**
         * The JvmName keeps this setter from clashing on the JVM with the explicit
         * setProgress(Int) function.
         */
        @JvmName("setProgressValue") set(value) = setProgress(value)

    fun setProgress(progress: Int) {
        // Throws before storing anything, so values above 100 leave the previous progress and the
        // drawing unchanged.
        if (progress > 100) {
            throw Exception("进度范围只能在0-100之间")
        }
        mProgress = progress
        invalidate()
    }
}
