/*
 * Wraps the game-launch HTTP endpoints as suspend functions that return a parsed bean, a Boolean
 * or null instead of throwing. Most methods turn the callback-style ApiRequest.safeApiRequest into
 * a coroutine with suspendCancellableCoroutine, which resumes from either the success callback or
 * the failure callback. Requests with sensitive fields are built as JSON and encrypted with
 * ParamEncryptor. Their string responses are decrypted and then parsed with Gson. Two service
 * instances are kept: one bound to the ZHW_HOST configuration for most calls, and the default one,
 * used only by launchCheck.
 */
package com.calmevel.zhwmodule.launch.helper

import android.text.TextUtils
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.calmevel.common.dialog.AppCenterDialog
import com.calmevel.safety.check.utils.ParamEncryptor
import com.calmevel.zhwmodule.ZuHaoWangBridge
import com.calmevel.zhwmodule.bean.GameLaunchModelBean
import com.calmevel.zhwmodule.bean.LoginGameConfigBean
import com.calmevel.zhwmodule.bean.LoginGameStatusBean
import com.calmevel.zhwmodule.bean.PassInfoBean
import com.calmevel.zhwmodule.bean.ScanLaunchParamsBean
import com.calmevel.zhwmodule.bean.ScanLoginCheckParams
import com.calmevel.zhwmodule.launch.GameLaunchApiService
import com.calmevel.zhwmodule.utils.ResponseCipher
import com.vallario.expand.safeResume
import com.vallario.network.request.ApiRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import org.json.JSONObject

class HttpApiHelper {

    /**
     * Created on first access and reused by every call except launchCheck. ApiRequest uses the
     * "ZHW_HOST" key to choose which service it builds.
     */
    private val apiService: GameLaunchApiService by lazy {
        ApiRequest.getApiService(
            "ZHW_HOST", GameLaunchApiService::class.java
        )
    }


    /**
     * Service from ApiRequest's default configuration, used only by launchCheck.
     */
    private val appApiService: GameLaunchApiService by lazy {
        ApiRequest.getDefaultApiService(GameLaunchApiService::class.java)
    }

    /**
     * 查询游戏启动状态
     * @param orderId 订单号
     * @return 游戏启动状态
     */
    suspend fun getLaunchGameStatus(orderId: String?): LoginGameStatusBean? {
        // Suspends until one of the callbacks resumes. Every failure becomes null whatever its
        // code or message, so callers cannot tell a failed request from a missing status.
        return suspendCancellableCoroutine {
            ApiRequest.safeApiRequest<LoginGameStatusBean>() {
                setApi { apiService.getLaunchGameStatus(orderId) }
                onSuccess { data ->
                    it.safeResume(data)
                }
                onFailed { _, _ ->
                    it.safeResume(null)
                }
            }
        }
    }

    /**
     * 获取风控和安全检测
     * @param orderId 订单号
     * @return 风控和安全检测参数
     */
    suspend fun getScanLoginCheckParams(
        orderId: String?, gamePackageName: String?
    ): ScanLoginCheckParams? {
        return suspendCancellableCoroutine {
            val params = JSONObject().apply {
                put("orderId", orderId)
                put("appPackageName", AppUtils.getAppPackageName())
                put("gamePackageName", gamePackageName)
            }
            // The whole JSON body is encrypted into one string, so orderId and both package names
            // are sent only in encrypted form.
            val requestParams = ParamEncryptor.encrypt(params.toString())
            ApiRequest.safeApiRequest<String>() {
                setApi { apiService.getScanLoginCheckParams(requestParams) }
                // Data may be null in this callback, and the code checks for it. A null body, a
                // decrypt error and a Gson parse error all resolve to null, the same as a request
                // failure.
                onSuccessEmptyData { data ->
                    if (data != null) {
                        try {
                            val p = GsonUtils.fromJson(
                                ParamEncryptor.decrypt(data), ScanLoginCheckParams::class.java
                            )
                            it.safeResume(p)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            it.safeResume(null)
                        }
                    } else it.safeResume(null)
                }
                onFailed { _, _ ->
                    it.safeResume(null)
                }
            }
        }
    }

    /**
     * 查询游戏登录配置
     * @param orderId 订单号
     * @return 游戏登录配置
     */
    suspend fun getScanLoginConf(orderId: String?): LoginGameConfigBean? {
        // Follows the same pattern as getLaunchGameStatus: the bean is returned unchanged on
        // success and null on any failure.
        return suspendCancellableCoroutine {
            ApiRequest.safeApiRequest<LoginGameConfigBean>() {
                setApi { apiService.getScanLoginConf(orderId) }
                onSuccess { data ->
                    it.safeResume(data)
                }
                onFailed { _, _ ->
                    it.safeResume(null)
                }
            }
        }
    }

    /**
     * Reports the launch through the default service. Any success, with or without data, yields
     * true and any failure yields false, so this never returns null despite its nullable type.
     */
    suspend fun launchCheck(orderId: String?): Boolean? {
        return suspendCancellableCoroutine {
            ApiRequest.safeApiRequest<Any>() {
                setApi { appApiService.launchGameReport(orderId) }
                onSuccessEmptyData { data ->
                    it.safeResume(true)
                }
                onFailed { _, _ ->
                    it.safeResume(false)
                }
            }
        }
    }


    suspend fun queryAccountPasswordParams(orderId: String?): PassInfoBean? {
        return suspendCancellableCoroutine {
            ApiRequest.safeApiRequest<PassInfoBean>() {
                // A null orderId is sent as an empty string rather than left out.
                setApi { apiService.queryLoginData(orderId ?: "") }
                onSuccess { data ->
                    it.safeResume(data)
                }
                onFailed { _, _ ->
                    it.safeResume(null)
                }
            }
        }
    }


    suspend fun queryScanLaunchParams(orderId: String?): ScanLaunchParamsBean? {
        return suspendCancellableCoroutine {
            ApiRequest.safeApiRequest<String>() {
                setApi { apiService.queryScanLaunchParams(orderId ?: "") }
                // The response is decrypted with ResponseCipher, not ParamEncryptor, before Gson
                // parsing. An exception from either step resolves to null.
                onSuccess { data ->
                    try {
                        val p = GsonUtils.fromJson(
                            ResponseCipher("RESPONSE_CIPHER_KEY_PLACEHOLDER").decrypt(data),
                            ScanLaunchParamsBean::class.java
                        )
                        it.safeResume(p)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        it.safeResume(null)
                    }
                }
                onFailed { _, _ ->
                    it.safeResume(null)
                }
            }
        }
    }

    /**
     * Returns true when no further action is needed: an empty response, a request failure or an
     * unreadable reply. Returns false only after the decrypted reply has been shown to the user.
     */
    suspend fun uploadScanLoginCheckResult(
        source: Int,
        orderId: String?,
        type: Int?,
        value: String?,
        url: String?,
        picUrl: String?,
        callback: ((type: Int) -> Unit)
    ): Boolean? {
        return suspendCancellableCoroutine { continuation ->
            val params = JSONObject().apply {
                put("orderId", orderId)
                put("type", type)
                put("value", value)
                put("url", url)
                put("picUrl", picUrl)
            }
            val requestParams = ParamEncryptor.encrypt(params.toString())
            ApiRequest.safeApiRequest<String>() {
                setApi { apiService.uploadScanLoginCheckResult(requestParams) }
                onSuccess { decryptStr ->
                    if (null == decryptStr || TextUtils.isEmpty(decryptStr)) {
                        continuation.safeResume(true)
                    } else {
                        try {
                            val decryptJSONObject = JSONObject(ParamEncryptor.decrypt(decryptStr))
                            //type 为 0 时仅 Toast 提示，其他值弹窗提示并回调
                            val type = decryptJSONObject.optInt("type", -1)
                            val title = decryptJSONObject.optString("title") ?: ""
                            val msg = decryptJSONObject.optString("msg") ?: ""
                            // If there is no top activity, a non-zero type makes the !! below
                            // throw inside the try. The catch then resumes true and callback is
                            // not called.
                            val activity = ActivityUtils.getTopActivity()
                            // A type of 0 only shows msg as a toast. Any other value, including -1
                            // when type is missing, shows a notice and then calls callback.
                            // Example: a reply with type 2 and source 0 opens AppCenterDialog,
                            // calls callback(2) and resumes false.
                            if (type == 0) {
                                ToastUtils.showLong(msg)
                            } else {
                                if (source == 0) {
                                    AppCenterDialog(activity!!, "温馨提示", msg, "我知道了", "").showDialog()
                                } else {
                                    // When source is not 0, the notice is opened through a route
                                    // URL, with the reply's title and msg placed in its query
                                    // parameters.
                                    ZuHaoWangBridge.routeBridge(
                                        activity!!,
                                        "qugame://game.com/gamePlayingCommonDialog?title=$title&desc=$msg&confirm=我知道了"
                                    )
                                }
                                callback(type)

                            }

                            continuation.safeResume(false)
                        } catch (e: Exception) {
                            continuation.safeResume(true)
                        }
                    }

                }
                onFailed { _, _ ->
                    continuation.safeResume(true)
                }
            }
        }
    }


    suspend fun queryLaunchType(
        orderId: String,
    ): GameLaunchModelBean? {
        // Unlike the other methods, this uses the awaiting form of the request on the IO
        // dispatcher. Any exception is printed and turned into null.
        return withContext(Dispatchers.IO) {
            try {
                val result = ApiRequest.safeApiRequestAwait {
                    apiService.queryLaunchType(
                        orderId
                    )
                }
                if (result == null) {
                    null
                } else {
                    result
                }
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

    }


}
