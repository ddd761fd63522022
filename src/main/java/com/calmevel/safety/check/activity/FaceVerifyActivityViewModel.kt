/*
 * Supplies the bound plugin info for FaceVerifyActivity: getUserPlugin calls the service while a
 * loading message is shown, then publishes the first item of the response through pluginInfo.
 */
package com.calmevel.safety.check.activity

import androidx.lifecycle.MutableLiveData
import com.calmevel.safety.check.api.SafetyCheckModelApiService
import com.calmevel.safety.check.bean.UserPluginBean
import com.vallario.base.viewmodel.BaseViewModel
import com.vallario.expand.safeGet
import com.vallario.network.expand.getDefaultApiService
import com.vallario.network.expand.safeApiRequest

class FaceVerifyActivityViewModel : BaseViewModel() {

    // 服务接口
    private val apiService = getDefaultApiService(SafetyCheckModelApiService::class.java)

    val pluginInfo = MutableLiveData<UserPluginBean>()  //绑定的外挂信息

    // 查询用户绑定的外挂
    fun getUserPlugin() {
        safeApiRequest {
            setApi {
                apiService.getUserPlugin()
            }
            onLoading {
                showLoading(msg = "正在处理中...")
            }
            onSuccessEmptyData {
                // If the response yields no first item, pluginInfo is not set and keeps its
                // previous value, so the screen does not re-render.
                it?.safeGet(0)?.let { bean ->
                    pluginInfo.value = bean //取最新的绑定外挂数据
                }
            }
            onHideLoading {
                dismissLoading()
            }
        }
    }
}
