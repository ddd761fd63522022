package com.calmevel.safety.check.activity

import android.content.Context
import android.content.Intent
import android.view.View
import com.calmevel.safety.check.SafetyCheckViewIds
import com.calmevel.safety.check.api.SafetyCheckModelApiService
import com.calmevel.safety.check.bean.UserPluginBean
import com.calmevel.safety.check.databinding.LibSafetyCheckActivityUnlockBannedPayBinding
import com.vallario.base.activity.BaseActivity
import com.vallario.network.request.ApiRequest

/**
 * 解除外挂处罚（实名认证通过后）：确认后对用户最新绑定的外挂记录申请解除。
 */
class UnlockBannedPayActivity :
    BaseActivity<FaceVerifyActivityViewModel, LibSafetyCheckActivityUnlockBannedPayBinding>() {

    companion object {
        fun jump(context: Context) {
            context.startActivity(Intent(context, UnlockBannedPayActivity::class.java))
        }
    }

    private val apiService: SafetyCheckModelApiService =
        ApiRequest.getDefaultApiService(SafetyCheckModelApiService::class.java)

    private var data: UserPluginBean? = null

    override fun createdObserve() {
        viewModel.pluginInfo.observe(this) {
            data = it
            // A null balance or needPay is shown as "0".
            viewBinding.balance.text = "账户余额：¥${it.balance ?: "0"}"
            viewBinding.needPay.text = "需支付：¥${it.needPay ?: "0"}"
        }
    }

    override fun initData() {
        // Only the OK button is registered, so onViewClick ignores any other id.
        addViewClicks(SafetyCheckViewIds.okBtnId)
        viewModel.getUserPlugin()
    }

    override fun onViewClick(view: View) {
        if (view.id != SafetyCheckViewIds.okBtnId) return
        // A click before the plugin info has loaded shows a toast and sends nothing.
        val plugin = data ?: return showToast("未查询到外挂记录")
        ApiRequest.safeApiRequest {
            // A null id is sent as 0, as in PluginUnLockBannedDialog.
            setApi { apiService.applyUnlock(plugin.id ?: 0L) }
            // The answer carries no data that is needed, and the page closes only when the request
            // succeeds.
            onSuccessEmptyData {
                showToast("解除成功")
                finish()
            }
        }
    }
}
