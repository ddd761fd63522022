/*
 * A floating window with a time text and a close button, like the assist window but without the
 * banner. Closing goes through LaunchGame.windowManage.closeFloat under its TAG.
 */
package com.calmevel.zhwmodule.window

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.calmevel.zhwmodule.LayoutIds
import com.ddxf.c.zhzx.R.id as ViewIds
import com.calmevel.zhwmodule.game.LaunchGame

class AwaitOwnerAuthorizationFloatWindow : FrameLayout, View.OnClickListener {
    companion object {
        const val TAG = "AwaitOwnerAuthorizationFloatWindow"
    }

    private val timeView: TextView
    private val closeFloatBtn: ImageView

    constructor(context: Context) : this(context, null)

    /**
     * Views are looked up after the layout is inflated into this view; only the close button is
     * given the click listener.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {

        inflate(context, LayoutIds.awaitOwnerAuthorizationFloatWindow, this)

        timeView = findViewById(ViewIds.timeView)
        closeFloatBtn = findViewById(ViewIds.closeFloatBtn)
        closeFloatBtn.setOnClickListener(this)
    }

    override fun onClick(view: View) {
        when (view.id) {
            ViewIds.closeFloatBtn -> {
                LaunchGame.windowManage.closeFloat(context, TAG)
            }
        }
    }

    /**
     * A null time keeps the current text; callers use this to refresh the displayed value.
     */
    fun updateTime(time: String?) {
        time?.let {
            timeView.text = time
        }
    }

}
