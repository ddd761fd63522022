/*
 * Float window asking the user to capture again. Its only button dismisses this window by TAG and
 * then reopens the operation panel.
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
 * Description: 重新截图弹窗
 */
class RestartToCaptureFloatWindow(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs), View.OnClickListener {

    constructor(context: Context) : this(context, null)

    private val restartCaptureBtn: AppButton

    init {
        View.inflate(context, LayoutIds.restartToCapture, this)
        restartCaptureBtn = findViewById(ViewIds.restartCaptureBtn)
        // dismiss is called before showOperationPanel, so this window is closed before the panel
        // is requested.
        restartCaptureBtn.setOnEnableClickEvent {
            LaunchGame.windowManage.dismiss(TAG)
            LaunchGame.windowManage.showOperationPanel(context)
        }
    }

    override fun onClick(view: View) {
        when (view.id) {

        }
    }

    companion object {
        const val TAG = "RestartToCaptureFloatWindow"
    }
}
