/*
 * Verifies the installed game's signature against values the server returns for an order, as one
 * check step. onHandler reads the order id, awaits the order parameters, then compares either a
 * signature list or a single signature with package name through SafetyCheckUtils.
 */
package com.calmevel.safety.check.steps

import android.content.Context
import com.calmevel.safety.check.api.SafetyCheckModelApiService
import com.calmevel.safety.check.base.BaseSafetyCheckSteps
import com.calmevel.safety.check.bean.OrderParamsBean
import com.calmevel.safety.check.utils.SafetyCheckUtils
import com.vallario.network.request.ApiRequest

/**
 *
 * Description:游戏签名检测
 */
class GameSignCheckStep(private val desc: String?) : BaseSafetyCheckSteps {
    private var mContext: Context? = null
    override suspend fun onHandler(act: Context, map: HashMap<String, Any>): Boolean {
        mContext = act
        try {
            // Uses "0" as the order id when the map has no orderId key.
            val userOrderId = if (map.containsKey("orderId")) {
                map["orderId"].toString()
            } else {
                "0"
            }
            val apiService =
                ApiRequest.getApiService("ZHW_HOST", SafetyCheckModelApiService::class.java)
            val apiResponse = ApiRequest.safeApiRequestAwait {
                apiService.getOrderParams(userOrderId)
            } as OrderParamsBean?
            if (apiResponse != null) {
                // A non-empty signature list takes precedence, and only without one is the single
                // appSign checked against packageName.
                if (!apiResponse.appSignArray.isNullOrEmpty()) {
                    if (!SafetyCheckUtils.checkMultipleSign(act, apiResponse.appSignArray ?: ArrayList())) {
                        return false
                    }
                } else if (!SafetyCheckUtils.checkSign(act, apiResponse.appSign, apiResponse.packageName)) {
                    return false
                }
            }
        }catch (e:Exception){
            e.printStackTrace()
            // Any exception from the request or the signature checks fails the step.
            return false
        }
        return true
    }

    override fun stepName(): String {
        return "游戏启动中"
    }

    override fun noPassTips(): String {
        // Text passed to the constructor replaces this default message when it is non-null.
        return desc ?: "「检测到您安装的游戏非官方版本，请先前往商店下载官方最新版本」"
    }

    override fun noPassOperation(context: Context) {

    }
}
