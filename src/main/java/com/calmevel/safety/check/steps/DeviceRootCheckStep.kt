/*
 * Decides whether the device's root state lets the safety check continue, and reports any detected
 * root to the server. onHandler reads its options from the shared map, asks RootChecker, and on a
 * rooted device calls uploadRoot before working out the result, so a root hit is reported even
 * when interception is off. uploadRoot runs on the IO dispatcher, encrypts a small JSON payload
 * with ParamEncryptor and catches its own errors, so a failed report does not change the step's
 * result. The failure message comes from the constructor's tips.
 */
package com.calmevel.safety.check.steps

import rootcheck.RootChecker
import android.content.Context
import com.calmevel.safety.check.api.SafetyCheckModelApiService
import com.calmevel.safety.check.base.BaseSafetyCheckSteps
import com.calmevel.safety.check.utils.ParamEncryptor
import com.vallario.network.request.ApiRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

internal class DeviceRootCheckStep(val tips: String) : BaseSafetyCheckSteps {
    override suspend fun onHandler(context: Context, map: HashMap<String, Any>): Boolean {
        var result = false
        try {
            // Missing keys fall back to false, "" and 0, but a key holding the wrong type throws
            // ClassCastException, which the catch below turns into a failed step.
            val isIntercept =
                if (map.containsKey("rootIsIntercept")) map["rootIsIntercept"] as Boolean else false
            val orderId = if (map.containsKey("orderId")) map["orderId"] as String else ""
            val sourceType = if (map.containsKey("sourceType")) map["sourceType"] as Int else 0
            val isRoot = RootChecker(context).isRooted()
            if (isRoot) {
                uploadRoot(orderId, sourceType)
            }
            // Fails only when the device is rooted and root interception is enabled
            result = !(isIntercept && isRoot)
        } catch (e: Exception) {
            e.printStackTrace()
            e.message
        }
        // result keeps its initial false whenever anything above threw, so an exception fails the
        // step rather than passing it.
        return result
    }

    override fun noPassOperation(context: Context) {
    }

    override fun noPassTips(): String = tips

    override fun stepName(): String = "检测运行环境"

    private suspend fun uploadRoot(orderId: String, type: Int) {
        withContext(Dispatchers.IO) {
            try {
                val apiService =
                    ApiRequest.getDefaultApiService(SafetyCheckModelApiService::class.java)
                val dataObject = JSONObject().apply {
                    put("orderId", orderId)
                    put("type", type)
                }
                // The plaintext looks like {"orderId":"","type":0} for an empty map; only the
                // encrypted string is sent.
                val data = ParamEncryptor.encrypt(dataObject.toString())
                ApiRequest.safeApiRequestAwait {
                    apiService.uploadRootHit(data)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
