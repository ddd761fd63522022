/*
 * Shows a bottom sheet that asks the user to turn on the overlay (draw over other apps)
 * permission. onCreate builds the tip text, with the app name in a highlight colour, and wires the
 * two buttons. The confirm button closes the sheet and then opens the SYSTEM_ALERT_WINDOW settings
 * screen, showing a toast if that throws. showDialog passes the instance to PopupFactory to
 * display it.
 */
package com.calmevel.safety.check.dialog

import popup.PopupFactory
import android.content.Context
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.calmevel.safety.check.SafetyCheckViewIds
import com.ddxf.c.zhzx.R.color as SafetyCheckColors
import com.calmevel.safety.check.SafetyCheckLayouts
import com.lxj.xpopup.core.BottomPopupView
import com.vallario.widget.button.AppButton
import permission.PermissionChecker

class FloatPermissionDialog(context: Context) : BottomPopupView(context) {

    private var tipsView: TextView? = null
    private var cancelBtn: AppButton? = null
    private var okBtn: AppButton? = null

    override fun onCreate() {
        super.onCreate()
        tipsView = findViewById(SafetyCheckViewIds.tipsId)
        cancelBtn = findViewById(SafetyCheckViewIds.cancelBtnId)
        okBtn = findViewById(SafetyCheckViewIds.okBtnId)
        // setForegroundColor applies to the segment appended just before it, so only the app name
        // gets the highlight colour.
        SpanUtils.with(tipsView)
            .append("点击「去开启」在应用内找到")
            .append(AppUtils.getAppName())
            .setForegroundColor(ContextCompat.getColor(context, SafetyCheckColors.highlightText))
            .append("，开启权限：").create()

        okBtn?.setOnClickListener {
            // The settings screen is opened in dismissWith's callback, so it starts only after the
            // sheet has finished dismissing.
            dismissWith {
                try {
                    PermissionChecker.openPermissionSettings(
                        context,
                        "android.permission.SYSTEM_ALERT_WINDOW"
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    ToastUtils.showShort("请手动开启悬浮窗权限")
                }
            }
        }
        cancelBtn?.setOnClickListener {
            dismiss()
        }
    }

    override fun getImplLayoutId(): Int = SafetyCheckLayouts.dialogFloatPermission

    fun showDialog() {
        PopupFactory.Builder(context).asCustom(this)
            .show()
    }

}
