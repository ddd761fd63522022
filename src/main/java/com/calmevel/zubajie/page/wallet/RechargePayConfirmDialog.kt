package com.calmevel.zubajie.page.wallet

import android.app.Activity
import android.content.Context
import com.calmevel.zubajie.databinding.DialogRechargePayConfirmBinding
import com.ddxf.c.zhzx.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView

/**
 * Asked when the app comes back from WeChat with a recharge order (tradeNo) still pending: has the
 * payment been completed? "已完成支付" runs onConfirm, "取消" onCancel. Only one such dialog is
 * shown at a time ([showSingleton] does nothing while one is open).
 */
class RechargePayConfirmDialog(
    context: Context,
    private val tradeNo: String,
    private val onConfirm: () -> Unit,
    private val onCancel: () -> Unit,
) : CenterPopupView(context) {

    companion object {
        /**
         * Held only while a dialog is open; onDismiss clears it.
         */
        private var showing: RechargePayConfirmDialog? = null

        fun showSingleton(activity: Activity?, tradeNo: String, onConfirm: () -> Unit, onCancel: () -> Unit) {
            // Nothing is shown for a finishing activity or while another dialog is open.
            if (activity == null || activity.isFinishing || showing?.isShow == true) return
            showing = RechargePayConfirmDialog(activity, tradeNo, onConfirm, onCancel).also {
                // Back and outside taps are ignored, so the user has to choose one of the two
                // buttons.
                XPopup.Builder(activity).dismissOnBackPressed(false).dismissOnTouchOutside(false)
                    .asCustom(it).show()
            }
        }
    }

    private val viewBinding by lazy { DialogRechargePayConfirmBinding.bind(popupImplView) }

    override fun getImplLayoutId() = R.layout.dialog_recharge_pay_confirm

    override fun onCreate() {
        super.onCreate()
        viewBinding.tvContent.text = "订单号：$tradeNo\n请确认微信支付是否已完成"
        // The callback runs after the dismiss animation ends.
        viewBinding.tvConfirm.setOnClickListener { dismissWith { onConfirm() } }
        viewBinding.tvCancel.setOnClickListener { dismissWith { onCancel() } }
    }

    override fun onDismiss() {
        super.onDismiss()
        // Lets the next showSingleton call show a dialog again.
        showing = null
    }
}
