/*
 * Runs Alipay and WeChat payments for orders, recharges and VIP purchases from one shared
 * instance, so the WeChat pay info, entry and success callback remain available after the user
 * returns from paying. Each open method first calls resetParam, so no state carries over from an
 * earlier payment. The Alipay path runs the SDK's blocking payV2 on a background thread and posts
 * the outcome to the main thread. The WeChat path opens a web pay page or calls UnionPay, and
 * registers this object as an app lifecycle listener. On each return to the foreground, if a trade
 * number is held, a confirm dialog runs the stored callback on confirm, and both confirm and
 * cancel clear the state.
 */
package com.calmevel.zubajie.page.wallet

import android.os.Handler
import android.os.Looper
import com.alipay.sdk.app.PayTask
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils
import com.calmevel.pay.UnionPay
import com.calmevel.pay.listener.PayResultListener
import com.calmevel.zubajie.page.common.widget.utils.AppLifecycleDispatcher
import com.calmevel.zubajie.page.wallet.bean.PayBean
import com.calmevel.zubajie.page.wallet.bean.PayResult


/**
 * 使用单例的原因是：当用户从充值界面回跳到本界面的时候，之前存在的一些变量可以直接使用。
 */
class RechargePayManager : AppLifecycleDispatcher.Listener {
    companion object {

        /**
         * The single instance used for every payment, so state set before leaving the app can be
         * read when the app comes back.
         */
        val shared: RechargePayManager = RechargePayManager()
    }

    /**
     * The entry is stored in mEntry by both open methods and cleared by resetParam.
     */
    enum class PayEntry {
        Order,
        Recharge,
        VIP,
    }

    /**
     * Created on first use and bound to the main looper, so the Alipay result and the delayed
     * foreground check both run on the UI thread.
     */
    private val mHandler: Handler by lazy { Handler(Looper.getMainLooper()) }


    // 微信支付信息
    private var mWxPayInfo: PayBean? = null

    // 用于标志支付入口
    private var mEntry: PayEntry? = null
    /**
     * Set only by openWxPay, and invoked by the confirm dialog shown in onAppStateChanged.
     */
    internal var mOnSuccess: (() -> Unit)? = null

    /**
     * Clears all three pieces of state, so a later foreground event with no trade number shows no
     * dialog.
     */
    internal fun resetParam() {
        mWxPayInfo = null
        mEntry = null
        mOnSuccess = null
    }

    /**
     * A null bean starts nothing. A non-empty short URL takes priority over the payment string.
     */
    private fun startWxPay(
        bean: PayBean?,
        function: () -> Unit
    ) {
        if (bean == null) {
            return
        }
        if (!bean.wxShortPayUrl.isNullOrEmpty()) {
            RechargeWebPayActivity.open(ActivityUtils.getTopActivity(), bean.wxShortPayUrl)
        } else {
             // A null payment string is passed as an empty string.
             UnionPay.wechatPay(ActivityUtils.getTopActivity(), bean.payment ?: "", object : PayResultListener{
                override fun onPayResult(pSuccess: Boolean, pMsg: String) {
                    // The callback runs here only when the bean has no trade number, and pSuccess
                    // is not checked; with a trade number, success comes through the foreground
                    // dialog instead.
                    if(bean.tradeNo.isNullOrEmpty()) {
                        function()
                    }
                }
            })
        }
    }

    override fun onAppStateChanged(state: AppLifecycleDispatcher.AppState) {
        when(state) {
            AppLifecycleDispatcher.AppState.FOREGROUND -> {
                // The 300 ms delay runs the check after the app is back in front, and the trade
                // number is read when the delay ends, not when it starts.
                mHandler.postDelayed({
                    val tradeNo = mWxPayInfo?.tradeNo
                    if (tradeNo.isNullOrEmpty()) {
                        return@postDelayed
                    }
                    val topActivity = ActivityUtils.getTopActivity()
                    // Confirm invokes mOnSuccess before resetParam, because resetParam sets that
                    // callback to null.
                    RechargePayConfirmDialog.showSingleton(topActivity, tradeNo, onConfirm = {
                        mOnSuccess?.invoke()
                        resetParam()
                    }, onCancel = {
                        resetParam()
                    })
                },300)
            }

            else -> {}
        }
    }

    /**
     * A null or empty URL returns after the reset and calls neither callback.
     */
    fun openAliPay(
        pEntry: PayEntry,
        aliPayUrl: String?,
        onSuccess: () -> Unit,
        onFailure: (String) -> Unit
    ) {
        resetParam()
        if (aliPayUrl.isNullOrEmpty()) {
            return
        }
        if (aliPayUrl.isEmpty()) {
            ToastUtils.showShort("支付参数异常")
            return
        }
        mEntry = pEntry
        // payV2 blocks until the Alipay flow ends, so it must not run on the main thread.
        ThreadUtils.getBackgroundExecutor().execute {
            val aliPay = PayTask(ActivityUtils.getTopActivity())
            val result = aliPay.payV2(aliPayUrl, true)
            val payResult = PayResult(result)

            mHandler.post {
                // Only a resultStatus of "9000" calls onSuccess; any other status passes the memo
                // to onFailure.
                if ("9000" == payResult.resultStatus) {
                    onSuccess()
                } else {
                    onFailure(payResult.memo)
                }
            }
        }
    }

    fun openWxPay(
        pEntry: PayEntry,
        pWxPayInfo: PayBean?,
        onSuccess: () -> Unit
    ) {
        resetParam()
        mWxPayInfo = pWxPayInfo
        mEntry = pEntry
        mOnSuccess = onSuccess
        // The result is confirmed when the app comes back from WeChat, so the listener must be on.
        startListener()
        // The same onSuccess is also stored in mOnSuccess, so at most one of the two paths in
        // startWxPay and the dialog runs it for a given trade number.
        startWxPay(pWxPayInfo, onSuccess)
    }
    fun startListener() {
        AppLifecycleDispatcher.registerListener(this)
    }
}
