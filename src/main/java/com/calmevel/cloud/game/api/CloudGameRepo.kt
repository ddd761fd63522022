/*
 * Wraps a Retrofit service for license, order, authorization and start-reporting calls, reading
 * order id, data id, token and launch type from CloudGameSDK.config. The two suspend license
 * methods return the config bean on success and otherwise show a toast and return null. The
 * remaining network calls launch on CloudGameSDK.scope with Dispatchers.IO and either drop the
 * response or report it through a (Boolean, String) callback. Responses of the license,
 * authorization-check and renewal calls pass through handlerResult, which can hand a route to
 * launchGameCallback.onRouter.
 */
package com.calmevel.cloud.game.api

import android.text.TextUtils
import com.calmevel.cloud.game.CloudGameSDK
import com.ddxf.c.zhzx.R.string as ErrorMessageKeys
import com.calmevel.cloud.game.bean.CloudGameConfigBean
import com.calmevel.cloud.game.bean.NetworkData
import com.calmevel.cloud.game.enums.LaunchTypeEnum
import com.calmevel.cloud.game.utils.ToastUtils
import com.calmevel.httpmodule.HttpManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CloudGameRepo {

    /**
     * Built once per repo instance from the shared HttpManager Retrofit instance.
     */
    private val apiService = HttpManager.SZHWRetrofit.create(CloudApiService::class.java)
    private val CODE_ROUTER = "1000001"

    /**
     * Only a response whose code equals CODE_ROUTER triggers onRouter, with desc or an empty
     * string when desc is null; other codes and a null response do nothing here, as does a missing
     * callback.
     */
    private fun handlerResult(data: NetworkData<*>?) {
        data?.let {
            if (data.code == CODE_ROUTER) {
                CloudGameSDK.launchGameCallback?.onRouter(data.desc ?: "")
            }
        }
    }

    /**
     * Returns the payload only when isSucceed() holds and data is non-null; otherwise desc is
     * toasted. Any exception is caught, printed and toasted, so callers see only null on every
     * failure.
     */
    suspend fun getAuthLicense(orderId: String, launchType: Int): CloudGameConfigBean? {
        try {
            val data = apiService.getAuthLicense(orderId, launchType)
            handlerResult(data)
            val result = data.data
            if (data.isSucceed() && result != null) {
                return result
            }
            ToastUtils.toast(data.desc)
        } catch (e: Exception) {
            e.printStackTrace()
            ToastUtils.toast("获取配置信息失败:$e")
        }
        return null
    }

    /**
     * Same flow as getAuthLicense, but without a launch type.
     */
    suspend fun getRentLicense(orderId: String): CloudGameConfigBean? {
        try {
            val data = apiService.getRentLicense(orderId)
            handlerResult(data)
            val result = data.data
            if (data.isSucceed() && result != null) {
                return result
            }
            ToastUtils.toast(data.desc)
        } catch (e: Exception) {
            e.printStackTrace()
            ToastUtils.toast("获取配置信息失败:$e")
        }
        return null
    }

    fun preRenewal() {
        // With no config or no orderId the route ends in an empty orderId value.
        val orderId = CloudGameSDK.config?.orderId ?: ""
        CloudGameSDK.launchGameCallback?.onRouter("qugame://game.com/orderRenewal?orderId=$orderId")
    }

    fun saveAccountAuth(id: String? = "", isSucceed: Boolean) {
        // Fire-and-forget: the response is ignored and exceptions are only printed; a null id is
        // sent as an empty string.
        CloudGameSDK.scope.launch(Dispatchers.IO) {
            try {
                apiService.saveAccountAuth("2", id ?: "", isSucceed)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 检查账号是否已授权
     */
    fun checkAuthorizeStatus(callback: ((Boolean, String) -> Unit)) {
        // The callback runs on the IO dispatcher here, unlike queryOrderStatus, which posts to
        // Main.
        CloudGameSDK.scope.launch(Dispatchers.IO) {
            try {
                val dataId = CloudGameSDK.config?.dataId ?: ""
                val token = CloudGameSDK.config?.token ?: ""
                val data = apiService.checkAuthorizeStatus(dataId, token)
                handlerResult(data)
                if (data.isSucceed()) {
                    callback(true, "")
                } else {
                    callback(false, data.desc ?: "")
                }
            } catch (e: Exception) {
                e.printStackTrace()
                callback(false, e.message ?: "")
            }
        }
    }

    /**
     * Reports true only when the call succeeds and data is the Int 0; an empty orderId, any other
     * value, a failed response or an exception all report false with the queryOrderFailed string.
     * Each result is posted to Dispatchers.Main through a new launch.
     */
    fun queryOrderStatus(callback: ((Boolean, String) -> Unit)) {
        CloudGameSDK.scope.launch(Dispatchers.IO) {
            try {
                val orderId = CloudGameSDK.config?.orderId ?: ""
                val token = CloudGameSDK.config?.token ?: ""
                if (TextUtils.isEmpty(orderId)) {
                    CloudGameSDK.scope.launch(Dispatchers.Main) {
                        callback(false, CloudGameSDK.getString(ErrorMessageKeys.queryOrderFailed))
                    }
                    // Ends the IO coroutine without calling the service; the Main launch above
                    // still delivers the failure.
                    return@launch
                }
                val data = apiService.queryOrderStatus(orderId, token)
                if (data.isSucceed()) {
                    // A non-Int payload makes this cast throw, which the catch turns into a false
                    // result.
                    val data1 = data.data as Int?
                    if (data1 != null && data1 == 0) {
                        CloudGameSDK.scope.launch(Dispatchers.Main) {
                            callback(true, "")
                        }
                        return@launch
                    }
                }
                CloudGameSDK.scope.launch(Dispatchers.Main) {
                    callback(false, CloudGameSDK.getString(ErrorMessageKeys.queryOrderFailed))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                CloudGameSDK.scope.launch(Dispatchers.Main) {
                    callback(false, CloudGameSDK.getString(ErrorMessageKeys.queryOrderFailed))
                }
            }
        }
    }

    fun renewal() {
        CloudGameSDK.scope.launch(Dispatchers.IO) {
            try {
                val orderId = CloudGameSDK.config?.orderId ?: ""
                val data = apiService.renewal(orderId)
                // The response is used only for the routing check; nothing is returned to the
                // caller.
                handlerResult(data)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun uploadAuthCode(code: String, cid: String) {
        CloudGameSDK.scope.launch(Dispatchers.IO) {
            try {
                apiService.uploadAuthCode(code, cid)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun uploadData(cid: String?) {
        CloudGameSDK.scope.launch(Dispatchers.IO) {
            try {
                val dataId = CloudGameSDK.config?.dataId ?: ""
                val token = CloudGameSDK.config?.token ?: ""
                // Without config the type falls back to 托管, giving callType 1; 租号 gives 2 and any
                // other value 0.
                val launchType = CloudGameSDK.config?.launchType ?: LaunchTypeEnum.托管
                val orderId = CloudGameSDK.config?.orderId
                val callType = when (launchType) {
                    LaunchTypeEnum.托管 -> 1
                    LaunchTypeEnum.租号 -> 2
                    else -> 0
                }

                apiService.startReported(
                    cid ?: "",
                    dataId,
                    token,
                    callType,
                    if (TextUtils.isEmpty(orderId)) null else orderId
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
