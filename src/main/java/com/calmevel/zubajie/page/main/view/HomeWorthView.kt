/*
 * Loads the worth layout into this view and shows a caller-set string in its text view; getText
 * reads the text back from that view rather than from the stored field.
 */
package com.calmevel.zubajie.page.main.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.ddxf.c.zhzx.R

class HomeWorthView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var text: String = ""
    private val tvWorth: TextView

    init {
        // attachToRoot is true, so the layout joins this view before findViewById looks up
        // tv_worth_view.
        LayoutInflater.from(context).inflate(R.layout.home_view_worth, this, true)
        tvWorth = findViewById(R.id.tv_worth_view)
    }

    fun setText(value: String) {
        tvWorth.text = value
        text = value
    }

    fun getText(): String {
        return tvWorth.text.toString()
    }

}
