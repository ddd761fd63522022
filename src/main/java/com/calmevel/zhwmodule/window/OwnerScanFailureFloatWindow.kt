/*
 * Float window for an owner scan failure. It inflates its layout and wires a single back button,
 * which asks windowManage to close every float window.
 */
package com.calmevel.zhwmodule.window

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.calmevel.zhwmodule.LayoutIds
import com.ddxf.c.zhzx.R.id as ViewIds
import com.calmevel.zhwmodule.game.LaunchGame
import com.vallario.widget.button.AppButton

/**
 *@Description: 主号扫码失败
 */
class OwnerScanFailureFloatWindow(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs), View.OnClickListener {

    constructor(context: Context) : this(context, null)

    private val backAppBtn: AppButton
    init {
        View.inflate(context, LayoutIds.ownerScanFailure, this)
        backAppBtn = findViewById(ViewIds.backAppBtn)
        backAppBtn.setOnEnableClickEvent {
            LaunchGame.windowManage.closeAllFloatWindow()
        }
    }


    override fun onClick(view: View) {
        when (view.id) {

        }
    }

    companion object {
        /**
         * Identifies this window to windowManage.
         */
        const val TAG = "OwnerScanFailureFloatWindow"
    }
}
