/*
 * Checks installation without a network call, using a JSON string passed to the constructor and
 * parsed into LocalSignBean. Only its packageName is used, through
 * SafetyCheckUtils.checkIsInstallApp.
 */
package com.calmevel.safety.check.steps

import android.content.Context
import com.calmevel.common.expand.gamePackageName2GameName
import com.calmevel.safety.check.base.BaseSafetyCheckSteps
import com.calmevel.safety.check.bean.LocalSignBean
import com.calmevel.safety.check.utils.SafetyCheckUtils
import com.vallario.expand.fromJson

/**
 * 根据本地签名信息检查游戏是否已安装
 */
internal class GameInstallStatusCheckStepByLocalSign(val sign: String?) :
    BaseSafetyCheckSteps {
    private var packageName: String? = ""

    override suspend fun onHandler(context: Context, map: HashMap<String, Any>): Boolean {
        try {
            // A null sign, or parsed JSON without packageName, leads to checking an empty package
            // name.
            val oderBean: LocalSignBean? = if (sign != null) sign.fromJson(LocalSignBean::class.java) else null
            if (!SafetyCheckUtils.checkIsInstallApp(oderBean?.packageName ?: "")) {
                return false
            }
            return true
        } catch (e: Exception) {
            // Malformed JSON that makes fromJson throw ends up here, so the step fails.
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
