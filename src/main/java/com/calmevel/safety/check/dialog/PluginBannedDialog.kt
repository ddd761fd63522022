/*
 * Shows a bottom sheet saying a plugin is banned, with the plugin's name put into a string
 * resource and rendered as HTML. The caller builds the dialog and calls showDialog, which hands
 * this instance to a popup builder. The popup then calls onCreate, which looks up views in the
 * layout named by getImplLayoutId. Both the OK button and the close icon dismiss the sheet and
 * start no further action.
 */
package com.calmevel.safety.check.dialog

import popup.PopupFactory
import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.calmevel.safety.check.LayoutIds
import com.calmevel.safety.check.SafetyCheckViewIds
import com.calmevel.safety.check.StringIds
import com.calmevel.safety.check.bean.UserPluginBean
import com.lxj.xpopup.core.BottomPopupView
import com.vallario.expand.toHtml
import com.vallario.widget.button.AppButton

class PluginBannedDialog(context: Context, val data: UserPluginBean) : BottomPopupView(context) {
    private var desc: TextView? = null
    private var okBtn: AppButton? = null
    private var imgDismiss: ImageView? = null

    override fun onCreate() {
        super.onCreate()
        desc = findViewById(SafetyCheckViewIds.tv_desc)
        okBtn = findViewById(SafetyCheckViewIds.ok_btn)
        imgDismiss = findViewById(SafetyCheckViewIds.img_dismiss)
        desc?.text = context.getString(StringIds.lib_safety_check_plugin_banned_desc, data.plugName).toHtml()
        okBtn?.setOnClickListener { dismissWith { } }
        imgDismiss?.setOnClickListener {
            dismissWith {
            }
        }
    }

    /**
     * Touching outside, pressing back and moving up for the keyboard are all turned off, so the
     * sheet closes only through its two buttons.
     */
    fun showDialog() {
        PopupFactory.Builder(context)
            .dismissOnTouchOutside(false)
            .moveUpToKeyboard(false)
            .dismissOnBackPressed(false)
            .hasShadowBg(false)
            .asCustom(this)
            .show()
    }

    override fun getImplLayoutId(): Int = LayoutIds.lib_safety_check_dialog_plugin_banned
}
