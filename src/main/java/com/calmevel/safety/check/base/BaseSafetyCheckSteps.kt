package com.calmevel.safety.check.base

import android.content.Context

/**
 * One step of a [com.calmevel.safety.check.SafetyCheck]: [onHandler] decides pass/fail from the
 * check's parameters; on failure the check shows [noPassTips] and runs [noPassOperation].
 */
interface BaseSafetyCheckSteps {
    /**
     * Returning false stops the check; SafetyCheck also treats a thrown exception as false.
     */
    suspend fun onHandler(context: Context, map: HashMap<String, Any>): Boolean

    fun stepName(): String

    /**
     * An empty string is still passed to onNoPass.
     */
    fun noPassTips(): String

    fun noPassOperation(context: Context)
}
