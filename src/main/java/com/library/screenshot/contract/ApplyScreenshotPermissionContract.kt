/*
 * Launches RequestScreenshotActivity, ignoring the String input, and turns its result into a
 * non-null Intent carrying resultCode, plus an errorDesc extra when no data came back or the user
 * cancelled.
 */
package com.library.screenshot.contract

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.library.screenshot.ui.RequestScreenshotActivity

class ApplyScreenshotPermissionContract : ActivityResultContract<String, Intent>() {

    override fun createIntent(context: Context, input: String): Intent {
        return Intent(context, RequestScreenshotActivity::class.java)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Intent {
        var newIntent = intent
        if (intent == null) {
            newIntent = Intent()
            newIntent.putExtra("errorDesc", "申请截图权限后的Intent为空")
        }

        newIntent!!.putExtra("resultCode", resultCode)
        // This runs after the null check, so a cancelled result without data ends with the cancel
        // message as its errorDesc.
        if (resultCode == Activity.RESULT_CANCELED) {
            newIntent.putExtra("errorDesc", "用户已取消截图")
        }

        return newIntent
    }
}
