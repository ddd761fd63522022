/*
 * Draws a thin divider line: a plain view with a fixed grey background, always measured half a
 * density-independent pixel tall.
 */
package com.calmevel.zubajie.page.wallet.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.ddxf.c.zhzx.R
import com.vallario.expand.getDp

class LineView : View {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setBackgroundColor(ContextCompat.getColor(context, R.color.c_E8E8E8))
    }



    // Full available width, fixed 0.5dp height
    @SuppressLint("MissingSuperCall")
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {

        // The spec mode is ignored, so the width is the parent's offered size even for
        // wrap_content, and super is never called.
        setMeasuredDimension(
            MeasureSpec.getSize(widthMeasureSpec),
            getDp(0.5f).toInt()
        )
    }
}
