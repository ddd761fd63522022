package com.calmevel.safety.check

import android.content.Context
import android.util.Log
import com.calmevel.safety.check.base.BaseSafetyCheckSteps
import com.calmevel.safety.check.steps.DeviceRootCheckStep
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Runs safety-check steps in the order they were added, with the parameters given by [addParams];
 * stops at the first step that does not pass, runs its noPassOperation and calls [onNoPass] with its
 * tips; calls [onPass] when every step passed.
 */
class SafetyCheck(private val context: Context) {
    /**
     * The same map goes to every step, so changes one step makes are seen by the steps after it.
     */
    private val params = HashMap<String, Any>()
    private val steps = ArrayList<BaseSafetyCheckSteps>()
    private var passCallback: (() -> Unit)? = null
    private var noPassCallback: ((String) -> Unit)? = null

    fun addParams(key: String, value: Any): SafetyCheck = apply { params[key] = value }

    fun addSteps(step: BaseSafetyCheckSteps): SafetyCheck = apply { steps.add(step) }

    fun onPass(callback: () -> Unit): SafetyCheck = apply { passCallback = callback }

    fun onNoPass(callback: (String) -> Unit): SafetyCheck = apply { noPassCallback = callback }

    fun startCheck() {
        // MainScope runs on the main thread, so noPassOperation and both callbacks are called on
        // it.
        MainScope().launch {
            for (step in steps) {
                // A step that throws counts as not passed.
                val passed = try {
                    step.onHandler(context, params)
                } catch (e: Exception) {
                    e.printStackTrace()
                    false
                }
                Log.i("SafetyCheck", "${step.stepName()}: $passed")
                // The first failure ends the check; later steps do not run and onPass is not
                // called.
                if (!passed) {
                    step.noPassOperation(context)
                    noPassCallback?.invoke(step.noPassTips())
                    return@launch
                }
            }
            // With no steps added, onPass is called straight away.
            passCallback?.invoke()
        }
    }

    /**
     * Report-only check after an order is placed: runs the root check, which reports a rooted
     * device to the server, and blocks nothing.
     */
    fun checkReport() {
        MainScope().launch {
            withContext(Dispatchers.Default) {
                try {
                    // Runs off the main thread. Errors are only printed, and neither onPass nor
                    // onNoPass is called.
                    DeviceRootCheckStep("").onHandler(context, params)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
