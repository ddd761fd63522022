/*
 * Runs a face verification flow on the default network scope. It installs the identity SDK, then
 * sends the collected params plus device meta info to an initialize endpoint. It runs the SDK
 * check with the returned certify id, then reports the order number to a result endpoint. A
 * failure at any of these steps throws FaceVerifyException carrying the day's check count, which
 * is caught and passed to the callback with false.
 */
package com.calmevel.common.utils

import android.content.Context

import com.aliyun.identity.platform.api.IdentityCallback
import com.aliyun.identity.platform.api.IdentityPlatform
import com.aliyun.identity.platform.api.IdentityResponse
import com.calmevel.common.api.CommonApiService
import com.vallario.expand.safeResume
import com.vallario.network.request.ApiRequest
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class FaceVerifyUtils(val context: Context) {

    private val apiService: CommonApiService = ApiRequest.getDefaultApiService(CommonApiService::class.java)
    private val params = hashMapOf<String, Any>()

    /**
     * A null value is stored as an empty string, and the builder returns itself so calls can be
     * chained.
     */
    fun addParams(key: String, value: Any?) = apply { this.params[key] = value ?: "" }

    fun startFaceVerify(callback: (Boolean, String, Long) -> Unit) {
        ApiRequest.getDefaultScope().launch {
            // Stays -1 until the initialize response is read, so a failure before that point
            // reports -1.
            var count: Long = -1
            try{
                IdentityPlatform.getInstance().install(context)
                val metaInfo = IdentityPlatform.getInstance().getMetaInfo(context)

                params["metaInfo"] = metaInfo
                val beanList = ApiRequest.safeRequestAwait { apiService.faceVerifyInitialize(params) }
                // Only throws when the response is marked failed and has no body, so a failed
                // response that still has a body carries on.
                if (beanList?.isSucceed() == false && beanList.body == null){
                    throw FaceVerifyException(beanList.message?: "", count)
                }
                count = beanList?.body?.todayCheckTimes ?: -1

                val certifyId = beanList?.body?.certifyId
                val faceVerifyState = faceVerify(certifyId)
                if (!faceVerifyState.first) {
                    throw FaceVerifyException(faceVerifyState.second, count)
                }

                val baseBeanUnit = ApiRequest.safeRequestAwait { apiService.faceVerifyResult( beanList?.body?.orderNo ?: "") }
                if (baseBeanUnit?.isSucceed() == false) {
                    throw FaceVerifyException(baseBeanUnit.message?: "", count)
                }
                callback.invoke(true, "人脸验证完成", count)
            }catch (e: FaceVerifyException){
                e.printStackTrace()
                callback.invoke(false, e.message?: "",e.count)
            }
        }
    }

    /**
     * Suspends until the SDK callback fires, turning code 1000 into true with a fixed message and
     * any other code into false with the SDK's message.
     */
    private suspend fun faceVerify(s: String?): Pair<Boolean, String> = suspendCancellableCoroutine { continuation ->
        IdentityPlatform.getInstance().faceVerify(s, null, object : IdentityCallback {
            override fun response(response: IdentityResponse): Boolean {
                // 1000 is the SDK's success code
                if (response.code == 1000) {
                    continuation.safeResume(Pair(true, "验证成功"))
                } else {
                    continuation.safeResume(Pair(false, response.message))
                }

                return true
            }
        })
    }

    /**
     * The count is today's check count from the initialize response, or -1.
     */
    class FaceVerifyException(message: String, var count: Long, ) : Exception(message)
}
