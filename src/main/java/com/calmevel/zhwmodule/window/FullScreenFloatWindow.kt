/*
 * Full-screen floating view whose close button goes through the window manager's dedicated
 * full-screen dismiss call rather than the TAG-based one.
 */
package com.calmevel.zhwmodule.window

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.calmevel.zhwmodule.LayoutIds
import com.ddxf.c.zhzx.R.id as ViewIds
import com.calmevel.zhwmodule.game.LaunchGame

class FullScreenFloatWindow @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    companion object {
        const val TAG = "FullScreenFloatWindow"
    }

    init {
        inflate(context, LayoutIds.fullScreenWindow, this);
        findViewById<View>(ViewIds.closeBtn).setOnClickListener {
            LaunchGame.windowManage.dismissFullScreenFloatWindow()
        }
        // Being clickable and focusable lets this view take touches itself, so they do not reach
        // views beneath it.
        isClickable = true
        isFocusable = true
    }
}
