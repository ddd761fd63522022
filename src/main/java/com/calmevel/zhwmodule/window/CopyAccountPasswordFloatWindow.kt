/*
 * Shows a floating panel whose buttons put the configured game account or game password on the
 * clipboard with a short toast, or close the panel. All three buttons share the single onClick
 * handler, which branches on the clicked view's id, and closing goes through the shared window
 * manager keyed by TAG.
 */
package com.calmevel.zhwmodule.window

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.blankj.utilcode.util.ToastUtils
import com.calmevel.cloud.game.expand.safetyExecute
import com.calmevel.common.utils.ClipboardHelper
import com.calmevel.zhwmodule.LayoutIds
import com.ddxf.c.zhzx.R.id as ViewIds
import com.calmevel.zhwmodule.game.LaunchGame

class CopyAccountPasswordFloatWindow @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs),
    View.OnClickListener {
    companion object {
        /**
         * Key passed to the window manager's dismiss call when the close button is pressed.
         */
        const val TAG = "CopyAccountPasswordFloatWindow"
    }

    init {
        inflate(context, LayoutIds.copyAccountPasswordWindow, this);
        initView()
    }

    private fun initView() {
        findViewById<View>(ViewIds.copyAccountBtn).setOnClickListener(this)
        findViewById<View>(ViewIds.copyPasswordBtn).setOnClickListener(this)
        findViewById<View>(ViewIds.closeBtn).setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            ViewIds.copyAccountBtn -> {
                // The toast follows the copy inside the same block, so it is shown only after
                // copyText returns.
                safetyExecute {
                    ClipboardHelper().copyText(LaunchGame.config.gameAccount)
                    ToastUtils.showShort("复制账号成功")
                }
            }
            ViewIds.copyPasswordBtn -> {
                safetyExecute {
                    ClipboardHelper().copyText(LaunchGame.config.gamePassword)
                    ToastUtils.showShort("复制密码成功")
                }
            }
            ViewIds.closeBtn -> {
                LaunchGame.windowManage.dismiss(TAG)
            }
        }
    }
}
