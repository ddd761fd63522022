/*
 * Full-screen floating tip, shown through EasyFloat, asking the user to allow the background
 * pop-up permission in system settings and then retry the screenshot. The init block inflates the
 * layout and fills in the title and the message, which names the app twice. showDialog attaches
 * this view as an always-visible, non-draggable float with no animation. Tapping the OK button
 * dismisses the float by its tag.
 */
package com.library.screenshot.dialog

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.blankj.utilcode.util.AppUtils
import com.library.screenshot.R
import com.lzf.easyfloat.EasyFloat
import com.lzf.easyfloat.enums.ShowPattern
import com.vallario.widget.button.AppButton

/**
 * 应用后台弹窗权限提示
 */
internal class BackgroundPopupTipsDialog @JvmOverloads constructor(
    context: Context,
    set: AttributeSet? = null
) : FrameLayout(context, set), View.OnClickListener {

    private var title: TextView? = null
    private var content: TextView? = null
    private var okBtn: AppButton? = null

    init {
        inflate(this.context, R.layout.lib_screenshot_dialog_backgroud_popup_tips, this)

        title = this.findViewById(R.id.title)
        content = this.findViewById(R.id.content)
        okBtn = this.findViewById(R.id.okBtn)

        title?.text = "温馨提示"
        content?.text =
            "点击截图后无响应，请先前往系统设置-应用权限管理，找到${AppUtils.getAppName()}-「后台弹窗」权限选择“允许”，再返回${AppUtils.getAppName()}重新截图上号"

        okBtn?.setOnClickListener(this)
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.okBtn -> {
                // This tag must match the one set in showDialog, or the float stays on screen.
                EasyFloat.dismiss("BackgroundPopupTipsDialog")
            }
        }
    }

    fun showDialog() {
        EasyFloat.with(this.context)
            .setMatchParent(widthMatch = true, heightMatch = true)
            .setLayout(this)
            .setAnimator(null)
            .setDragEnable(false)
            .setShowPattern(ShowPattern.ALL_TIME)
            .setTag("BackgroundPopupTipsDialog")
            .show()
    }
}
