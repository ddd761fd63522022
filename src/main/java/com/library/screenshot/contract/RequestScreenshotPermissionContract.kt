/*
 * Launches the Intent given at construction as is, ignoring the String input, and returns the
 * result data, or an empty Intent when there is none, with resultCode added as an extra.
 */
package com.library.screenshot.contract

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

internal class RequestScreenshotPermissionContract(private val intent: Intent) : ActivityResultContract<String, Intent>() {

    override fun createIntent(context: Context, input: String): Intent {
        return intent
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Intent {
        val newIntent = if (intent != null) {
            intent
        } else {
            Intent()
        }
        newIntent.putExtra("resultCode", resultCode)
        return newIntent
    }
}
