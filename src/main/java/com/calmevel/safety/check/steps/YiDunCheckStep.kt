/*
 * Runs the YiDunSDK environment check as a suspending step, passing fromType through and resuming
 * with the SDK's success flag.
 */
package com.calmevel.safety.check.steps

import android.content.Context
import com.calmevel.safety.check.base.BaseSafetyCheckSteps
import com.calmevel.safety.check.sdk.YiDunSDK
import com.vallario.expand.safeResume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 *
 * Description:易盾检测
 */
class YiDunCheckStep(private val fromType: Int) : BaseSafetyCheckSteps {
    /**
     * Holds the SDK error message from the latest check, stays empty until a callback arrives, and
     * is what noPassTips returns.
     */
    private var errorTips = "";

    override suspend fun onHandler(act: Context, map: HashMap<String, Any>): Boolean {
        return checkEvn()
    }

    /**
     * 易盾检测
     */
    private suspend fun checkEvn(): Boolean = suspendCancellableCoroutine {
        // The callback stores the message before resuming, so noPassTips already has it once
        // onHandler returns false.
        YiDunSDK.checkEnvironment(fromType) { checkSuccess, errorMsg ->
            this.errorTips = errorMsg
            safeResume(it, checkSuccess)
        }
    }

    override fun stepName(): String {
        return "检测运行环境"
    }

    override fun noPassTips(): String {
        return this.errorTips
    }

    override fun noPassOperation(context: Context) {

    }

}
