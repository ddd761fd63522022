/*
 * FrameLayout that notifies one listener whenever a gesture starts inside it, before its children
 * see the event, without consuming or altering dispatch.
 */
package com.calmevel.zubajie.page.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

class TouchCollectorLayout @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr) {

    interface OnActionDownCollectorListener {
        fun onPressDown()
    }

    private var mListener: OnActionDownCollectorListener? = null

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Comparing the raw action matches only the first finger; later fingers arrive as
        // pointer-down actions.
        if (ev?.action == MotionEvent.ACTION_DOWN) {
            mListener?.onPressDown()
        }
        return super.dispatchTouchEvent(ev)
    }

    fun setOnActionDownCollectorListener(listener: OnActionDownCollectorListener) {
        mListener = listener
    }
}
