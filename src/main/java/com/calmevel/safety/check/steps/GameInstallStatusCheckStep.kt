/*
 * Fetches the order's parameters from the server and passes only if the game they name is
 * installed. onHandler saves the order's package name in a field, so noPassTips can name the game
 * only after onHandler has run. A non-empty appSignArray is checked with
 * checkMultipleIsInstallApp; otherwise the single packageName is checked with checkIsInstallApp.
 */
package com.calmevel.safety.check.steps

import android.content.Context
import com.calmevel.common.expand.gamePackageName2GameName
import com.calmevel.safety.check.api.SafetyCheckModelApiService
import com.calmevel.safety.check.base.BaseSafetyCheckSteps
import com.calmevel.safety.check.bean.OrderParamsBean
import com.calmevel.safety.check.utils.SafetyCheckUtils
import com.vallario.network.request.ApiRequest

/**
 * 检查订单对应的游戏是否已安装
 */
internal class GameInstallStatusCheckStep : BaseSafetyCheckSteps {
    private var packageName: String? = ""

    override suspend fun onHandler(context: Context, map: HashMap<String, Any>): Boolean {
        try {
            // toString lets orderId be stored as either a String or a number; a missing key sends
            // "0".
            val orderId = if (map.containsKey("orderId")) {
                map["orderId"].toString()
            } else {
                "0"
            }
            val mApiService =
                ApiRequest.getApiService("ZHW_HOST", SafetyCheckModelApiService::class.java)
            val oderBean = ApiRequest.safeApiRequestAwait {
                mApiService.getOrderParams(orderId)
            }
            // When the request yields null, no install check runs and the step passes.
            if (oderBean != null) {
                packageName = oderBean.packageName ?: ""
                if (oderBean.appSignArray != null && oderBean.appSignArray?.isNotEmpty() == true) {
                    if (!SafetyCheckUtils.checkMultipleIsInstallApp(oderBean.appSignArray ?: arrayListOf())) {
                        return false
                    }
                } else {
                    if (!SafetyCheckUtils.checkIsInstallApp(oderBean.packageName ?: "")) {
                        return false
                    }
                }

            }

            return true
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }
    override fun noPassOperation(context: Context) {

    }
    override fun noPassTips(): String {
        return "请安装最新版的${packageName?.gamePackageName2GameName() ?: "游戏"}"
    }
    override fun stepName(): String {
        return "检测运行环境"
    }
}
