/*
 * Shows a bottom popup asking the user to accept the user agreement and privacy policy before
 * continuing. onCreate builds a description whose two bracketed titles are clickable spans that
 * open web pages. It also wires a dismiss button that only closes the popup and a confirm button
 * that closes it and then runs callback. showDialog configures this view and shows it as a popup.
 */
package com.calmevel.zubajie.page.login.widget

import android.content.Context
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.AppUtils
import com.ddxf.c.zhzx.R
import com.calmevel.zubajie.H5Address
import com.calmevel.zubajie.databinding.DialogLoginAgreementGuideBinding
import com.calmevel.zubajie.router.RouteTo
import com.lxj.xpopup.core.BottomPopupView
import popup.PopupFactory
import app.spantext.FastClickGuard
import app.spantext.ResourceUtils
import com.blankj.utilcode.util.SpanUtils

class LoginAgreementGuideDialog(context: Context, var callback: () -> Unit) : BottomPopupView(context) {

    /**
     * Bound to popupImplView, which exists only once the popup has inflated its layout, so it is
     * first touched in onCreate.
     */
    private val viewBinding by lazy {
        DialogLoginAgreementGuideBinding.bind(popupImplView)
    }

    override fun onCreate() {
        super.onCreate()
        // Without LinkMovementMethod the ClickableSpans below would be drawn but would never
        // receive taps.
        viewBinding.tvDesc.movementMethod = LinkMovementMethod.getInstance()
        viewBinding.tvDesc.text = SpanUtils
            .with(viewBinding.tvDesc).append("进入下一步前，请阅读并同意${AppUtils.getAppName()}的")
            .append("《用户协议》")
            .setForegroundColor(ResourceUtils.getColor(context, R.color.linkColor))
            .setClickSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    RouteTo.baseAppWeb(H5Address.AGREEMENT_URL)
                }

                // Left empty so the span skips the default underline and link colour, keeping the
                // colour set just above.
                override fun updateDrawState(ds: TextPaint) {
                    // no default link styling
                }
            })
            .append("、")
            .append("《隐私政策》")
            .setForegroundColor(ResourceUtils.getColor(context, R.color.linkColor))
            .setClickSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    RouteTo.baseAppWeb(H5Address.PRIVACY_URL)
                }

                override fun updateDrawState(ds: TextPaint) {
                    // no default link styling
                }
            }).append("。").create()

        viewBinding.tvDismiss.setOnClickListener {
            dismiss()
        }
        viewBinding.tvCommit.setOnClickListener {
            // callback runs after the dismissal finishes, not at the moment of the tap.
            dismissWith {
                callback()
            }
        }
    }

    fun showDialog() {
        // Returns without showing anything when FastClickGuard reports a fast click.
        if (FastClickGuard.isFastClick()) return
        // Outside touches and back presses are disabled, so only the two buttons can close the
        // popup, and the view is destroyed on dismiss.
        PopupFactory.Builder(context)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .hasShadowBg(true)
            .isDarkTheme(false)
            .navigationBarColor(ContextCompat.getColor(context, R.color.white))
            .isDestroyOnDismiss(true)
            .asCustom(this)
            .show()
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_login_agreement_guide
}
