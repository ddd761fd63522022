/*
 * A confirmation float for closing. Confirm closes all float windows and cancels the shared timer.
 * Cancel hides this float and shows again the window whose tag is held in
 * windowManage.closeFloatTag.
 */
package com.calmevel.zhwmodule.window

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.FrameLayout
import com.calmevel.zhwmodule.LayoutIds
import com.ddxf.c.zhzx.R.id as ViewIds
import com.calmevel.zhwmodule.game.LaunchGame
import com.vallario.widget.button.AppButton

class CloseTipsFloatWindow : FrameLayout {
    companion object {
        const val TAG = "CloseTipsFloatWindow"
    }
    constructor(context: Context) : this(context, null)

    private val closeFloatBtn: AppButton
    private val cancelBtn: AppButton
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {

        inflate(context, LayoutIds.closeTipsFloatWindow, this)

        closeFloatBtn = findViewById(ViewIds.closeFloatBtn)

        cancelBtn = findViewById(ViewIds.cancelBtn)

        // All float windows are closed before the timer is cancelled.
        closeFloatBtn.setOnEnableClickEvent {
            LaunchGame.windowManage.closeAllFloatWindow()
            LaunchGame.timerManage.cancelTimer()
        }

        // Hide these tips and bring back the window whose close was requested, if any
        cancelBtn.setOnEnableClickEvent {
            LaunchGame.windowManage.dismiss(TAG)
            // TextUtils.isEmpty treats null and "" alike, so if no tag is recorded, only this
            // float is hidden.
            if (!TextUtils.isEmpty(LaunchGame.windowManage.closeFloatTag)) {
                LaunchGame.windowManage.show(LaunchGame.windowManage.closeFloatTag)
            }
        }
    }

}
