package com.calmevel.zubajie.page.wallet

import android.app.Activity
import android.app.AlertDialog

/**
 * Asked when the app comes back from WeChat with a recharge order (tradeNo) still pending: has the
 * payment been completed? "已完成支付" runs onConfirm, "取消" onCancel. Only one such dialog is
 * shown at a time ([showSingleton] does nothing while one is open).
 */
object RechargePayConfirmDialog {

    private var showing: AlertDialog? = null

    fun showSingleton(activity: Activity?, tradeNo: String, onConfirm: () -> Unit, onCancel: () -> Unit) {
        if (activity == null || activity.isFinishing || showing?.isShowing == true) return
        showing = AlertDialog.Builder(activity)
            .setTitle("支付确认")
            .setMessage("订单号：$tradeNo\n请确认微信支付是否已完成")
            .setCancelable(false)
            .setPositiveButton("已完成支付") { _, _ -> onConfirm() }
            .setNegativeButton("取消") { _, _ -> onCancel() }
            .setOnDismissListener { showing = null }
            .show()
    }
}
