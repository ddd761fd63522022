/*
 * Bottom sheet that asks the user to accept the user agreement and privacy policy before going on.
 * onCreate builds the message with two tappable links that open web pages through RouteTo, then
 * wires the buttons. Cancel exits the app and commit runs the agreeIt callback, each only after
 * the dismissal finishes. showDialog turns off back press, outside touch and drag, so the user has
 * to pick one of the two buttons.
 */
package com.calmevel.zubajie.page.common.widget

import popup.PopupFactory
import android.content.Context
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import app.spantext.ResourceUtils
import app.spantext.SpanUtils2
import com.blankj.utilcode.util.AppUtils
import com.ddxf.c.zhzx.R
import com.calmevel.common.utils.SystemConfigUtils
import com.calmevel.zubajie.H5Address
import com.calmevel.zubajie.databinding.DialogAgreementBinding
import com.calmevel.zubajie.router.RouteTo
import com.lxj.xpopup.core.BottomPopupView

class AgreementDialog(context: Context, private var agreeIt: () -> Unit) : BottomPopupView(context) {

    /**
     * Lazy, so the binding to popupImplView is made on first use in initView, after the popup has
     * created its content.
     */
    private val viewBinding: DialogAgreementBinding by lazy {
        DialogAgreementBinding.bind(popupImplView)
    }

    private fun initView() {

        // LinkMovementMethod lets the ClickableSpans below receive taps; without it the links
        // would not respond.
        viewBinding.tvContent.movementMethod = LinkMovementMethod.getInstance()
        viewBinding.tvContent.text = SystemConfigUtils.getSysConfigBean()?.userPrivacyAgreement ?: ""

        viewBinding.tvContent.movementMethod = LinkMovementMethod.getInstance()

        viewBinding.tvContent.text =
            SpanUtils2.of("欢迎使用" + AppUtils.getAppName() + "APP ，我们非常重视您的个人信息和隐私保护。为了更好的保障您的权益，使用前请您认真阅读" + AppUtils.getAppName())
                .append("《用户协议》")
                .setForegroundColor(ResourceUtils.getColor(R.color.linkColor))
                .setClickSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        RouteTo.baseAppWeb(H5Address.AGREEMENT_URL)
                    }

                    // Left empty so the default underline and link color are not applied.
                    override fun updateDrawState(ds: TextPaint) {

                    }
                }).append("与")
                .append("《隐私政策》")
                .setForegroundColor(ResourceUtils.getColor(R.color.linkColor))
                .setClickSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        RouteTo.baseAppWeb(H5Address.PRIVACY_URL)
                    }

                    override fun updateDrawState(ds: TextPaint) {
                    }
                }).append("的全部内容，以便我们更好的为您提供服务。如您同意，请点击“同意并继续”开始使用${AppUtils.getAppName()}产品。")
                .create()

        // exitApp runs in the dismiss callback, so the popup finishes closing first.
        viewBinding.tvCancel.setOnClickListener {
            dismissWith {
                AppUtils.exitApp()
            }
        }
        viewBinding.tvCommit.setOnClickListener {
            dismissWith {
                agreeIt.invoke()
            }
        }

    }

    override fun onCreate() {
        super.onCreate()
        initView()
    }

    fun showDialog() {
        PopupFactory.Builder(context)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .enableDrag(false)
            .isDestroyOnDismiss(true)
            .asCustom(this).show()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_agreement
    }
}
