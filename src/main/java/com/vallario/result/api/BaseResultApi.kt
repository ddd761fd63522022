package com.vallario.result.api

import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.appcompat.app.AppCompatActivity

/**
 * One activity-result contract registered on [activity] at construction (so it must be made
 * before the activity is started); launch starts it and hands the result to the given callback.
 */
abstract class BaseResultApi<I, O>(
    val activity: AppCompatActivity,
    contract: ActivityResultContract<I, O>
) {
    /**
     * Holds only the latest launch's callback; a launch made before the previous result arrives
     * replaces it, and the first caller never hears back.
     */
    private var resultCallback: ActivityResultCallback<in O>? = null

    /**
     * A result arriving while no callback is set is dropped.
     */
    private val launcher: ActivityResultLauncher<I> =
        activity.registerForActivityResult(contract) { result -> resultCallback?.onActivityResult(result) }

    fun launch(input: I?, callback: ActivityResultCallback<in O>?) {
        resultCallback = callback
        @Suppress("UNCHECKED_CAST")
        launcher.launch(input as I)
    }
}
