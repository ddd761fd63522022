/*
 * Shows a bottom sheet where the user must type a confirmation phrase before an unlock request is
 * sent for the plugin record in data. showDialog attaches this instance to a popup, and onCreate
 * then wires the buttons. The OK handler runs three checks in order: the package is not installed,
 * the input is not empty, and the trimmed input equals the phrase. Only after all three pass does
 * it call applyUnlock. Cancel and the close icon only dismiss the sheet.
 */
package com.calmevel.safety.check.dialog

import popup.PopupFactory
import android.content.Context
import android.text.TextUtils
import android.widget.EditText
import android.widget.ImageView
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ToastUtils
import com.calmevel.safety.check.LayoutIds
import com.calmevel.safety.check.SafetyCheckViewIds
import com.calmevel.safety.check.api.SafetyCheckModelApiService
import com.calmevel.safety.check.bean.UserPluginBean
import com.lxj.xpopup.core.BottomPopupView
import com.vallario.network.request.ApiRequest
import com.vallario.widget.button.AppButton

class PluginUnLockBannedDialog(context: Context, val data: UserPluginBean) : BottomPopupView(context) {
    private var okBtn: AppButton? = null
    private var inputView: EditText? = null
    private var cancelBtn: AppButton? = null

    private var imgDismiss: ImageView? = null

    /**
     * This is created with the dialog object, before onCreate runs, and each dialog instance gets
     * its own.
     */
    internal val apiService: SafetyCheckModelApiService =
        ApiRequest.getDefaultApiService(SafetyCheckModelApiService::class.java)

    override fun onCreate() {
        super.onCreate()
        okBtn = findViewById(SafetyCheckViewIds.ok_btn)
        inputView = findViewById(SafetyCheckViewIds.input_view)
        cancelBtn = findViewById(SafetyCheckViewIds.cancel_btn)
        imgDismiss = findViewById(SafetyCheckViewIds.img_dismiss)
        okBtn?.setOnClickListener {
            // When AppUtils.isAppInstalled returns true for the package name, the handler stops here,
            // before the typed text is read and before any request is made.
            if (AppUtils.isAppInstalled(data.packageName ?: "")) {
                ToastUtils.showShort("检测到存在违规软件${data.plugName}，请先卸载")
                return@setOnClickListener
            }
            // This check catches null or empty text. The next check catches input that is only
            // whitespace or is a different phrase. Both show the same toast and return before any
            // request is made.
            if (TextUtils.isEmpty(inputView?.text)) {
                ToastUtils.showShort("输入内容有误，请输入「我已知晓」四字")
                return@setOnClickListener
            }
            if (inputView?.text?.toString()?.trim() != "我已知晓") {
                ToastUtils.showShort("输入内容有误，请输入「我已知晓」四字")
                return@setOnClickListener
            }
            // A null id is sent as 0L. Only the empty-data success callback is set here, so the
            // success toast and dismiss run only on that path.
            ApiRequest.safeApiRequest {
                setApi { apiService.applyUnlock(data.id ?: 0L) }
                onSuccessEmptyData {
                    ToastUtils.showShort("解除成功")
                    dismiss()
                }
            }
        }

        cancelBtn?.setOnClickListener {
            dismiss()
        }

        imgDismiss?.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Drag, back press and touching outside are turned off, so the sheet closes only through
     * cancel, the close icon or a successful unlock.
     */
    fun showDialog() {
        PopupFactory.Builder(context)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .hasShadowBg(false)
            .enableDrag(false)
            .isLightNavigationBar(false)
            .asCustom(this)
            .show()
    }

    override fun getImplLayoutId(): Int = LayoutIds.lib_safety_check_dialog_plugin_unlock

}
