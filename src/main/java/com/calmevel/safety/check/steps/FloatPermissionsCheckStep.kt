/*
 * Passes only when PermissionChecker reports the overlay (SYSTEM_ALERT_WINDOW) permission,
 * ignoring the map. On failure, noPassOperation shows FloatPermissionDialog, posted through
 * ThreadUtils.runOnUiThread because a dialog must be created on the main thread.
 */
package com.calmevel.safety.check.steps

import android.content.Context
import com.blankj.utilcode.util.ThreadUtils
import com.calmevel.safety.check.base.BaseSafetyCheckSteps
import com.calmevel.safety.check.dialog.FloatPermissionDialog
import permission.PermissionChecker

class FloatPermissionsCheckStep : BaseSafetyCheckSteps {
    override suspend fun onHandler(context: Context, map: HashMap<String, Any>): Boolean = PermissionChecker.hasPermission(context, "android.permission.SYSTEM_ALERT_WINDOW")

    override fun noPassOperation(context: Context) {
        ThreadUtils.runOnUiThread {
            FloatPermissionDialog(context).showDialog()
        }
    }

    override fun noPassTips(): String {
        return "请开启悬浮窗权限"
    }

    override fun stepName(): String {
        return "检测运行环境"
    }
}
