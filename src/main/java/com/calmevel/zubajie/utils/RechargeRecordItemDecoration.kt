/*
 * Draws a thin divider over a RecyclerView after every visible child except the last, inset from
 * both sides. The paint is created on first use and reused for every rectangle.
 */
package com.calmevel.zubajie.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.ddxf.c.zhzx.R

class RechargeRecordItemDecoration(val context: Context) :
    RecyclerView.ItemDecoration() {
    private val paint: Paint by lazy {
        Paint().also {
            it.color = ContextCompat.getColor(context, R.color.c_EEEEEE)
        }
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val childcount = parent.childCount
        val margin = parent.context.resources.getDimension(R.dimen.dp_12)
        val height = parent.context.resources.getDimension(R.dimen.dp_1)
        // The loop stops one short of childCount, so no line is drawn below the last visible
        // child. With zero or one child the loop does not run.
        for (i in 0 until childcount - 1) {
            val child = parent.getChildAt(i)
            // The margin is taken off each side. For example, a child spanning 0 to 300 with a
            // margin of 36 gives a line from 36 to 264.
            val left = child.left + margin
            val top = child.bottom.toFloat()
            val right = child.right - margin
            val bottom = top + height
            c.drawRect(left, top, right, bottom, paint)
        }
    }
}
