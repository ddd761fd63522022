package com.calmevel.zhwmodule.launch.utils

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.calmevel.safety.check.SafetyCheck
import com.calmevel.safety.check.steps.DeviceRootCheckStep
import com.calmevel.safety.check.steps.FloatPermissionsCheckStep
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * The local environment check before a game is started for [orderId]: root (reported, blocking
 * when the server asks) and the overlay permission the launch windows need. Shows the failing
 * step's tips; false when no activity is on top.
 */
internal suspend fun checkLocalEnvironment(orderId: String?): Boolean {
    // Without a top activity there is nowhere to run the check, so it fails.
    val activity = ActivityUtils.getTopActivity() ?: return false
    // isActive guards each resume, so a second callback or a cancelled caller never resumes twice.
    return suspendCancellableCoroutine { continuation ->
        SafetyCheck(activity)
            .addParams("orderId", orderId ?: "")
            .addParams("sourceType", 1)
            .addSteps(DeviceRootCheckStep(""))
            .addSteps(FloatPermissionsCheckStep())
            .onPass { if (continuation.isActive) continuation.resume(true) }
            .onNoPass {
                // Empty tips show no toast, but the check still fails.
                if (it.isNotEmpty()) ToastUtils.showShort(it)
                if (continuation.isActive) continuation.resume(false)
            }
            .startCheck()
    }
}
