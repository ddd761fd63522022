/*
 * RecyclerView that splits its height into 26 equal bands and reports the band under the finger to
 * one listener, on touch down and whenever a move crosses into another band, then dispatches the
 * event as usual.
 */
package com.calmevel.zubajie.page.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.recyclerview.widget.RecyclerView

class TouchRecyclerView : RecyclerView {

    interface OnTouchIndexListener {
        fun onTouchIndexChanged(index: Int)
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    private var touchIndex = 0
    private var listener: OnTouchIndexListener? = null
    private var downY = 0f

    // 将高度等分为26段，按触摸位置计算所在段的索引
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        val motionEvent = ev!!
        // Up, cancel and other actions report nothing.
        when (motionEvent.action) {
            MotionEvent.ACTION_DOWN -> {
                // For a height of 520, y 130 gives 6.5 and floors to 6; positions outside the view
                // are not clamped, so y -10 gives -1.
                touchIndex = Math.floor((motionEvent.y / this.measuredHeight * 26f).toDouble())
                    .toInt()
                listener?.onTouchIndexChanged(touchIndex)
            }
            MotionEvent.ACTION_MOVE -> {
                // The index is recomputed only when the touch position falls in a band other than
                // the current index's band.
                if (Math.floor((motionEvent.y / this.measuredHeight * 26f).toDouble()).toInt() != touchIndex) {
                    touchIndex = Math.floor((motionEvent.y / this.measuredHeight * 26f).toDouble())
                        .toInt()
                    listener?.onTouchIndexChanged(touchIndex)
                }
            }
        }
        downY = motionEvent.y;
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Replaces any earlier listener; only one is kept.
     */
    fun setTouchIndexListener(listener: OnTouchIndexListener) {
        this.listener = listener
    }
}
