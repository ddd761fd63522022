/*
 * Starts payments through PayManager and handles their results. wechatPay rejects a missing WeChat
 * client or an empty prepay id through the listener. Otherwise it sends a PayRequest that carries
 * the prepay id, with a callback that turns the result into a flag and a message. onResponse
 * passes WeChat mini-program launch responses to PayManager.from(context). Exceptions thrown along
 * either path are only printed, so the listener may then never be called.
 */
package com.calmevel.pay

import android.content.Context
import android.text.TextUtils
import paysdk.PayManager
import paysdk.PayRequest
import com.calmevel.pay.listener.PayResultListener
import com.calmevel.pay.utils.PayAppUtils
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import org.json.JSONObject

object UnionPay {
    @JvmStatic
    fun onResponse(context: Context, baseResp: BaseResp) {
        try {
            // Other response types are ignored, and the cast below depends on this check.
            if (baseResp.type == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM){
                val launchMiniProResp = baseResp as WXLaunchMiniProgram.Resp
                PayManager.from(context).wxApi().handleResponse(context,launchMiniProResp)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun wechatPay(context: Context,
                  prepayId: String?,
                  payResult: PayResultListener
    ) {
        try {
            if (!PayAppUtils.isInstallWechat(context)) {
                payResult.onPayResult(false,"请安装最新版本的微信客户端")
                return
            }

            if (TextUtils.isEmpty(prepayId)) {
                payResult.onPayResult(false,"支付参数有误，请检查")
                return
            }
            val req = PayRequest().apply {
                type = "05"
                payload = prepayId
            }
            // The callback is registered before pay is called. If the result is null or can't be
            // parsed, the parse fails, the exception is caught and errorMsg stays empty.
            PayManager.from(context).setCallback { resultCode: String?, result: String?  ->
                var errorMsg = ""
                try {
                    errorMsg = JSONObject(result).optString("resultMsg")
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
                // "0000" means success, "9999" gets a generic restart hint
                if (resultCode == "9999") {
                    errorMsg = "支付错误，请重启应用后再操作。"
                }
                // Any code other than "0000", including null, is reported as a failure.
                payResult.onPayResult(resultCode == "0000", errorMsg)
            }.pay(req)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
