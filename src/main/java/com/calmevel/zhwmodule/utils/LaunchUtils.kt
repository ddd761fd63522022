package com.calmevel.zhwmodule.utils

import android.content.Context
import android.content.Intent

object LaunchUtils {
    /**
     * Brings this app back to the front so the order's face check can be done there (the order
     * page reacts to GameFaceCheckReturnOrderPageEvent).
     */
    @JvmStatic
    fun openFaceCheck(context: Context) {
        // When the package has no launch intent, nothing happens.
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName) ?: return
        // NEW_TASK allows a non-activity context; REORDER_TO_FRONT brings an existing instance
        // forward instead of stacking a new one.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        context.startActivity(intent)
    }
}
