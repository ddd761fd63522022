package com.calmevel.safety.check.steps

import android.content.Context
import com.blankj.utilcode.util.ThreadUtils
import com.calmevel.safety.check.api.SafetyCheckModelApiService
import com.calmevel.safety.check.base.BaseSafetyCheckSteps
import com.calmevel.safety.check.bean.UserPluginBean
import com.calmevel.safety.check.dialog.PluginWarningDialog
import com.vallario.network.request.ApiRequest

/**
 * 外挂检测：用户绑定了违规外挂记录时不通过，并弹出警告/处罚弹窗（解除入口）。
 */
class GamePluginCheckStep(private val tips: String) : BaseSafetyCheckSteps {
    /** The newest plugin record bound to the user, kept for noPassOperation. */
    private var plugin: UserPluginBean? = null

    override suspend fun onHandler(context: Context, map: HashMap<String, Any>): Boolean {
        val apiService = ApiRequest.getDefaultApiService(SafetyCheckModelApiService::class.java)
        // A failed request (null) passes, like the other server-backed steps.
        plugin = ApiRequest.safeApiRequestAwait { apiService.getUserPlugin() }?.firstOrNull()
        // An empty list also leaves plugin null and passes. Any record fails the step.
        return plugin == null
    }

    override fun stepName(): String = "检测外挂"

    override fun noPassTips(): String = tips

    override fun noPassOperation(context: Context) {
        // Does nothing if the last onHandler passed or has not run. runOnUiThread lets a worker
        // thread call this.
        val data = plugin ?: return
        ThreadUtils.runOnUiThread {
            PluginWarningDialog(context, data).showDialog()
        }
    }
}
