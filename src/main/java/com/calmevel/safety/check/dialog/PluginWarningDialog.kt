/*
 * Shows a bottom sheet that warns about a detected plugin, and its content and OK action depend on
 * plugBannedLevel, with null treated as 0. onCreate fills the title, the HTML description and a
 * header image for either the level-3-and-above branch or the lower branch, then shows the
 * plugin's icon and name. OK is blocked while the plugin's package is installed. Otherwise the
 * sheet dismisses and then opens the next step. For level 3 and above, that is the pay screen if
 * alreadyCert is true, or face verification if it is not. For lower levels, it is
 * PluginUnLockBannedDialog with the same data. Cancel and close only dismiss the sheet.
 */
package com.calmevel.safety.check.dialog

import popup.PopupFactory
import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ToastUtils
import com.calmevel.safety.check.LayoutIds
import com.calmevel.safety.check.SafetyCheckViewIds
import com.calmevel.safety.check.StringIds
import com.calmevel.safety.check.activity.FaceVerifyActivity
import com.calmevel.safety.check.activity.UnlockBannedPayActivity
import com.calmevel.safety.check.bean.UserPluginBean
import com.calmevel.safety.check.databinding.LibSafetyCheckDialogPluginWarningBinding
import com.lxj.xpopup.core.BottomPopupView
import com.vallario.expand.toHtml
import com.vallario.widget.button.AppButton
import com.vallario.widget.image.NetworkRoundImageView

class PluginWarningDialog(context: Context, val data: UserPluginBean) : BottomPopupView(context) {
    private var tvTitle: TextView? = null
    /**
     * This binding is first used in onCreate, after super.onCreate(). It is bound over
     * popupImplView and gives access to networkImg, which none of the findViewById fields cover.
     */
    private val viewBinding by lazy {
        LibSafetyCheckDialogPluginWarningBinding.bind(popupImplView)
    }
    private var desc: TextView? = null
    private var cancelBtn: AppButton? = null
    private var okBtn: AppButton? = null
    private var imgDismiss: ImageView? = null
    private var appIcon: NetworkRoundImageView? = null
    private var appName: TextView? = null

    override fun onCreate() {
        super.onCreate()
        appIcon = findViewById(SafetyCheckViewIds.img_app_icon)
        appName = findViewById(SafetyCheckViewIds.tv_app_name)
        tvTitle = findViewById(SafetyCheckViewIds.tv_title)
        imgDismiss = findViewById(SafetyCheckViewIds.img_dismiss)
        desc = findViewById(SafetyCheckViewIds.tv_desc)
        cancelBtn = findViewById(SafetyCheckViewIds.cancel_btn)
        okBtn = findViewById(SafetyCheckViewIds.ok_btn)
        // For example, levels 3 or 5 take the penalty branch, while levels 2, 0 or null take the
        // warning branch. The OK handler tests the same threshold again, so the two checks have to
        // change together.
        if ((data.plugBannedLevel ?: 0) >= 3) {
            tvTitle?.text = "处罚提示"
            desc?.text = context.getString(StringIds.lib_safety_check_plugin_banned_desc1, data.plugName.toString()).toHtml()
            viewBinding.networkImg.load("https://data.media.example/static/img/plugins/ic_plugins_banned.png")
        } else {
            tvTitle?.text = "违规警告"
            desc?.text = context.getString(StringIds.lib_safety_check_plugin_warning_desc, data.plugName.toString()).toHtml()
            viewBinding.networkImg.load("https://data.media.example/static/img/plugins/ic_plugins_warning.png")
        }
        appIcon?.load(data.plugPic)
        appName?.text = data.plugName
        okBtn?.setOnClickListener {
            // This is the same AppUtils.isAppInstalled check as in PluginUnLockBannedDialog. While it
            // returns true, the sheet stays open and no next step starts.
            if (AppUtils.isAppInstalled(data.packageName ?: "")) {
                ToastUtils.showShort("检测到存在违规软件${data.plugName}，请先卸载")
                return@setOnClickListener
            }
            // The next screen starts inside the dismissWith callback, so it opens only after this
            // sheet has closed. A null alreadyCert counts as false and leads to face verification.
            dismissWith {
                if ((data.plugBannedLevel ?: 0) >= 3) {
                    if (data.alreadyCert == true) {
                        UnlockBannedPayActivity.jump(context)
                    } else {
                        FaceVerifyActivity.jump(context, FaceVerifyActivity.FaceVerifyOrigin.解除外挂.origin)
                    }
                } else {
                    PluginUnLockBannedDialog(context, data).showDialog()
                }
            }
        }
        imgDismiss?.setOnClickListener { dismiss() }
        cancelBtn?.setOnClickListener { dismiss() }
    }

    fun showDialog() {
        PopupFactory.Builder(context)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .hasShadowBg(false)
            .moveUpToKeyboard(false)
            .asCustom(this)
            .show()
    }

    override fun getImplLayoutId(): Int = LayoutIds.lib_safety_check_dialog_plugin_warning
}
