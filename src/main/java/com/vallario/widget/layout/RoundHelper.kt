package com.vallario.widget.layout

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup

/**
 * Rounded-corner / circle shaping shared by the Round* views: fills the background colour in the
 * shape, clips the drawing (a layout's children, or a view's own content) to it and strokes the
 * border over it.
 *
 * XML (app namespace, all optional): radius, topLeftRadius, topRightRadius, bottomLeftRadius,
 * bottomRightRadius, borderWidth (dimensions), borderColor, viewBackgroundColor (colours),
 * isCircle (boolean).
 *
 * @param isLayout true for ViewGroups: children are clipped in dispatchDraw, and the border is
 * drawn after them.
 */
class RoundHelper(private val isLayout: Boolean) {

    private companion object {
        const val APP_NS = "http://schemas.android.com/apk/res-auto"
    }

    /**
     * Set in init; before then changed() rebuilds the paths but asks for no redraw.
     */
    private var view: View? = null

    /** Corner radii in px: top-left, top-right, bottom-right, bottom-left. */
    private val radii = FloatArray(4)

    private var isCircle = false

    private var borderWidth = 0f

    private var borderColor = Color.TRANSPARENT

    private var backgroundColor = Color.TRANSPARENT

    private var width = 0

    private var height = 0

    private val clipPath = Path()

    private val borderPath = Path()

    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }

    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }

    fun init(context: Context, attrs: AttributeSet?, view: View) {
        this.view = view
        // ViewGroups skip onDraw unless told otherwise; the background fill is drawn there.
        if (view is ViewGroup) view.setWillNotDraw(false)
        if (attrs != null) {
            // A per-corner attribute wins over radius, and a corner with neither is 0. With radius
            // 8dp and topLeftRadius 0dp, top-left is 0 and the rest are 8dp.
            val all = readDimension(context, attrs, "radius")
            radii[0] = readDimension(context, attrs, "topLeftRadius") ?: all ?: 0f
            radii[1] = readDimension(context, attrs, "topRightRadius") ?: all ?: 0f
            radii[2] = readDimension(context, attrs, "bottomRightRadius") ?: all ?: 0f
            radii[3] = readDimension(context, attrs, "bottomLeftRadius") ?: all ?: 0f
            borderWidth = readDimension(context, attrs, "borderWidth") ?: 0f
            borderColor = readColor(context, attrs, "borderColor") ?: Color.TRANSPARENT
            backgroundColor = readColor(context, attrs, "viewBackgroundColor") ?: Color.TRANSPARENT
            isCircle = attrs.getAttributeBooleanValue(APP_NS, "isCircle", false)
        }
    }

    fun onSizeChange(w: Int, h: Int) {
        // Both paths depend on the size, so a resize rebuilds them.
        width = w
        height = h
        rebuildPaths()
    }

    fun onDrawBefore(canvas: Canvas) {
        if (backgroundColor != Color.TRANSPARENT) {
            fillPaint.color = backgroundColor
            canvas.drawPath(clipPath, fillPaint)
        }
        // A plain view clips its own content here. A layout clips only its children, in
        // onDispatchDrawBefore.
        if (!isLayout) {
            // Pairs with the restore in onDrawAfter; both must be called, or the canvas stays
            // clipped.
            canvas.save()
            canvas.clipPath(clipPath)
        }
    }

    fun onDrawAfter(canvas: Canvas) {
        if (!isLayout) {
            canvas.restore()
            // The border is drawn after restore, so the stroke isn't clipped and lies over the
            // content.
            drawBorder(canvas)
        }
    }

    fun onDispatchDrawBefore(canvas: Canvas) {
        if (isLayout) {
            // Pairs with the restore in onDispatchDrawAfter.
            canvas.save()
            canvas.clipPath(clipPath)
        }
    }

    fun onDispatchDrawAfter(canvas: Canvas) {
        if (isLayout) {
            // Drawn after the children, so the border lies over them.
            canvas.restore()
            drawBorder(canvas)
        }
    }

    fun setRadius(radius: Float) {
        setRadius(radius, radius, radius, radius)
    }

    /**
     * The arguments come as top-left, top-right, bottom-left, bottom-right, but radii stores
     * bottom-right before bottom-left.
     */
    fun setRadius(topL: Float, topR: Float, bottomL: Float, bottomR: Float) {
        radii[0] = topL
        radii[1] = topR
        radii[2] = bottomR
        radii[3] = bottomL
        changed()
    }

    fun setBorder(width: Float, color: Int) {
        borderWidth = width
        borderColor = color
        changed()
    }

    fun setBorderColor(color: Int) {
        borderColor = color
        changed()
    }

    fun setBorderWidth(width: Float) {
        borderWidth = width
        changed()
    }

    /** The current border width in px, border colour and fill colour (as last set or read from XML). */
    fun currentBorderWidth(): Float = borderWidth

    /** The top-left corner radius in px (all corners when set with one radius). */
    fun currentRadius(): Float = radii[0]

    fun currentBorderColor(): Int = borderColor

    fun currentBackgroundColor(): Int = backgroundColor

    fun setIsCircle(circle: Boolean) {
        isCircle = circle
        changed()
    }

    fun setBackgroundColor(color: Int) {
        backgroundColor = color
        changed()
    }

    /**
     * The paths must be rebuilt before the redraw, or it would use the old shape.
     */
    private fun changed() {
        rebuildPaths()
        view?.invalidate()
    }

    private fun drawBorder(canvas: Canvas) {
        // A width of zero or less, or a transparent colour, draws no border.
        if (borderWidth <= 0f || borderColor == Color.TRANSPARENT) return
        borderPaint.color = borderColor
        borderPaint.strokeWidth = borderWidth
        canvas.drawPath(borderPath, borderPaint)
    }

    private fun rebuildPaths() {
        clipPath.reset()
        borderPath.reset()
        // At zero size both paths stay empty, so nothing is filled or stroked.
        if (width <= 0 || height <= 0) return
        val w = width.toFloat()
        val h = height.toFloat()
        // The border is stroked inside the bounds, so its path is inset by half its width.
        val inset = borderWidth / 2f
        if (isCircle) {
            // The circle fits the shorter side: 200×100 gives radius 50 at the centre (100, 50).
            val r = minOf(w, h) / 2f
            clipPath.addCircle(w / 2f, h / 2f, r, Path.Direction.CW)
            borderPath.addCircle(w / 2f, h / 2f, r - inset, Path.Direction.CW)
        } else {
            clipPath.addRoundRect(RectF(0f, 0f, w, h), cornerArray(0f), Path.Direction.CW)
            // Width 100 with a border of 4 gives a stroke path from 2 to 98, and a 10 px corner
            // shrinks to 8 so the stroke follows the outer curve.
            borderPath.addRoundRect(RectF(inset, inset, w - inset, h - inset), cornerArray(inset), Path.Direction.CW)
        }
    }

    private fun cornerArray(shrink: Float): FloatArray {
        val out = FloatArray(8)
        for (i in 0 until 4) {
            // Never negative: a radius of 1 with a shrink of 2 gives 0.
            val r = (radii[i] - shrink).coerceAtLeast(0f)
            // Path.addRoundRect takes x,y pairs in the order top-left, top-right, bottom-right,
            // bottom-left, which is why radii is kept in that order.
            out[i * 2] = r
            out[i * 2 + 1] = r
        }
        return out
    }

    private fun readDimension(context: Context, attrs: AttributeSet, name: String): Float? {
        // A resource reference wins over a literal; getDimension already returns px.
        val resId = attrs.getAttributeResourceValue(APP_NS, name, 0)
        if (resId != 0) return context.resources.getDimension(resId)
        val raw = attrs.getAttributeValue(APP_NS, name) ?: return null
        // Accepts a number with dp, dip, sp, px or no unit, where no unit means dp. Any other
        // form, such as 2mm, reads as unset.
        val match = Regex("^(-?[0-9.]+)(dp|dip|sp|px)?$").find(raw.trim()) ?: return null
        val value = match.groupValues[1].toFloatOrNull() ?: return null
        val unit = when (match.groupValues[2]) {
            "sp" -> TypedValue.COMPLEX_UNIT_SP
            "px" -> TypedValue.COMPLEX_UNIT_PX
            else -> TypedValue.COMPLEX_UNIT_DIP
        }
        return TypedValue.applyDimension(unit, value, context.resources.displayMetrics)
    }

    private fun readColor(context: Context, attrs: AttributeSet, name: String): Int? {
        val resId = attrs.getAttributeResourceValue(APP_NS, name, 0)
        if (resId != 0) return context.getColor(resId)
        val raw = attrs.getAttributeValue(APP_NS, name) ?: return null
        return try {
            Color.parseColor(raw)
        } catch (e: Exception) {
            null
        }
    }
}
