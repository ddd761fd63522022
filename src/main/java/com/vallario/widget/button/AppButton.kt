package com.vallario.widget.button

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.vallario.widget.R
import com.vallario.widget.layout.RoundHelper
import com.vallario.widget.layout.RoundLayout

/**
 * The app's button: a centred, clickable text view with the Round* shaping (radius, border,
 * background colour), a disabled look ([setDisable]) and clicks that fire only while enabled
 * ([setOnEnableClickEvent]).
 */
open class AppButton @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) :
    AppCompatTextView(context, attributeSet), RoundLayout {

    /**
     * CLICK_INTERVAL_MS is 500 ms; DISABLED_ALPHA is half opacity.
     */
    private companion object {
        const val DISABLED_ALPHA = 0.5f

        /** A second click within this time of an accepted one is ignored. */
        const val CLICK_INTERVAL_MS = 500L
    }

    private val helper = RoundHelper(false)

    /** Corner radius in px for all corners (same as setRadius). */
    var radius: Float
        get() = helper.currentRadius()
        /**
         * JvmName keeps this setter from clashing with the setRadius(Float) override below;
         * borderWidth and borderColor do the same.
         */
        @JvmName("setRadiusValue") set(value) = helper.setRadius(value)

    /** Border width in px (same as setBorderWidth). */
    var borderWidth: Float
        get() = helper.currentBorderWidth()
        @JvmName("setBorderWidthValue") set(value) = helper.setBorderWidth(value)

    /** Border colour value (same as setBorderColor). */
    var borderColor: Int
        get() = helper.currentBorderColor()
        @JvmName("setBorderColorValue") set(value) = helper.setBorderColor(value)

    private var lastClickTime = 0L

    init {
        // Runs first, so the fill check below sees a viewBackgroundColor given in XML.
        helper.init(context, attributeSet, this)
        // Centring applies only when the XML sets no gravity, so an explicit android:gravity is
        // kept.
        if (attributeSet?.getAttributeValue("http://schemas.android.com/apk/res/android", "gravity") == null) {
            gravity = Gravity.CENTER
        }
        isClickable = true
        // Without a background of the layout's own, the button takes the app's fill and white words.
        if (helper.currentBackgroundColor() == Color.TRANSPARENT
            && attributeSet?.getAttributeValue("http://schemas.android.com/apk/res/android", "background") == null
        ) {
            helper.setBackgroundColor(ContextCompat.getColor(context, R.color.primaryColor))
            setTextColor(Color.WHITE)
        }
    }

    /** Greys the button out and stops it taking clicks (true), or enables it again (false). */
    fun setDisable(disable: Boolean) {
        // A disabled view takes no touch clicks; the listener's own isEnabled check also covers
        // performClick.
        isEnabled = !disable
        alpha = if (disable) DISABLED_ALPHA else 1f
    }

    /**
     * Runs [listener] on a click while the button is enabled; repeated clicks within a short
     * interval count once.
     */
    fun setOnEnableClickEvent(listener: (View) -> Unit) {
        setOnClickListener { v ->
            if (!isEnabled) return@setOnClickListener
            val now = System.currentTimeMillis()
            // With an accepted click at 1000 ms, one at 1200 is ignored. The time is not moved, so
            // the next accepted click comes at 1500 or later.
            if (now - lastClickTime < CLICK_INTERVAL_MS) return@setOnClickListener
            lastClickTime = now
            listener(v)
        }
    }

    public override fun onDraw(canvas: Canvas) {
        // The fill goes under the text and the clip is set before super draws; onDrawAfter removes
        // the clip and strokes the border over the text.
        helper.onDrawBefore(canvas)
        super.onDraw(canvas)
        helper.onDrawAfter(canvas)
    }

    public override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The paths depend on the size, so they are rebuilt on every resize.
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
        helper.setBackgroundColor(ContextCompat.getColor(context, color))
    }
}
