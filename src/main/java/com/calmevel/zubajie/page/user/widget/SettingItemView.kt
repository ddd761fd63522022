package com.calmevel.zubajie.page.user.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.ddxf.c.zhzx.R

/**
 * One row of the settings screen: the item's name (app:tip or [setTip]) on the left, an optional value
 * ([setContent], e.g. the version or the cache size) and an arrow on the right
 * ([setRightArrowVisibility]) that marks a row leading somewhere. Clicks are the view's own.
 */
class SettingItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val tipView = TextView(context)
    private val contentView = TextView(context)
    private val arrowView = TextView(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        // The row takes touches even before a click listener is set.
        isClickable = true
        // Zero width with weight 1: the name fills what the value and the arrow leave, so they sit
        // at the right edge.
        addView(tipView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(contentView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        arrowView.text = "›"
        addView(arrowView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        // The value stays hidden until setContent gets a non-empty text.
        contentView.visibility = GONE
        val a = context.obtainStyledAttributes(attrs, R.styleable.SettingItemView)
        // Null when app:tip is not set; setTip can fill it later.
        tipView.text = a.getString(R.styleable.SettingItemView_tip)
        // The typed array must be recycled once read.
        a.recycle()
    }

    /** The row's name. */
    fun setTip(tip: CharSequence?) {
        tipView.text = tip
    }

    /** The value shown at the right; empty hides it. */
    fun setContent(content: CharSequence?) {
        contentView.text = content
        contentView.visibility = if (content.isNullOrEmpty()) GONE else VISIBLE
    }

    /**
     * The arrow is visible until this hides it.
     */
    fun setRightArrowVisibility(visible: Boolean) {
        arrowView.visibility = if (visible) VISIBLE else GONE
    }
}
