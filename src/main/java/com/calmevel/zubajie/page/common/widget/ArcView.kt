/*
 * Erases a downward-curving strip from the top edge of the view's background, which gives the view
 * a concave arc. The depth comes from the first ArcView styled attribute. After layout, the
 * control points are computed from the width, and onDraw fills a quadratic curve using a CLEAR
 * transfer mode.
 */
package com.calmevel.zubajie.page.common.widget

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.util.Log
import android.view.View
import com.ddxf.c.zhzx.R

class ArcView : View {

    private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
    }
    private val xFerMode: PorterDuffXfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    private val controlPointX: PointF = PointF()
    private val controlPointStart: PointF = PointF()
    private val controlPointEnd: PointF = PointF()
    private val path: Path = Path()
    private val oval: RectF = RectF()

    private var arcHeight: Int = 0

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // Software layer so the CLEAR transfer mode erases the background pixels already drawn,
        // leaving them transparent.
        setLayerType(LAYER_TYPE_SOFTWARE, null)

        val typedArray: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.ArcView)
        // Defaults to 0, which puts the control point on the top edge so nothing is erased.
        arcHeight = typedArray.getDimensionPixelSize(0, 0)
        Log.i("===>>>", "arcHeight1:" + arcHeight)
        typedArray.recycle()

        // Posted because width and height are still 0 inside the constructor.
        post {
            Log.i("===>>>", "arcHeight2:" + arcHeight)
            oval.top = 0F
            oval.left = 0F
            oval.right = width.toFloat()
            oval.bottom = height.toFloat()
            updateControlPoint()
            invalidate()
        }
    }

    private fun updateControlPoint() {
        controlPointStart.x = 0F
        controlPointStart.y = 0F
        controlPointEnd.x = width.toFloat()
        controlPointEnd.y = 0F

        // The quadratic curve dips to half the control height: width 400 and arcHeight 100 put its
        // lowest point at (200, 50).
        controlPointX.x = (width / 2).toFloat()
        controlPointX.y = arcHeight.toFloat()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        paint.xfermode = xFerMode

        path.moveTo(controlPointStart.x, controlPointStart.y)
        path.quadTo(controlPointX.x, controlPointX.y, controlPointEnd.x, controlPointEnd.y)

        canvas.drawPath(path, paint)

        paint.xfermode = null
    }
}
