package com.calmevel.zhwmodule.launch.utils

import android.app.Activity
import android.app.ActivityManager
import android.app.AlertDialog
import android.content.Context
import android.net.VpnService
import android.os.Build
import com.blankj.utilcode.util.ActivityUtils
import com.calmevel.safety.check.bean.AppSignBean
import com.calmevel.safety.check.utils.SafetyCheckUtils
import com.calmevel.zhwmodule.ZhwApp
import com.calmevel.zhwmodule.bean.ScanLoginCheckParams
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/** Checks and actions of the scan-login (Tencent games) launch. */
object TencentGameUtils {

    /**
     * Xiaomi phones' fraud protection blocks logins by scanning another device's QR code: on a
     * Xiaomi device the user is asked to confirm it is switched off (true) or cancels (false).
     */
    suspend fun checkXiaomiScamsModel(): Boolean {
        // Devices from any other manufacturer need no confirmation; the name is compared ignoring
        // case.
        if (!Build.MANUFACTURER.equals("Xiaomi", ignoreCase = true)) return true
        // With no activity to host the dialog, the check passes instead of blocking the launch.
        val activity = ActivityUtils.getTopActivity() ?: return true
        // Suspends until the dialog answers; each isActive check keeps a late callback from
        // resuming a continuation that is no longer active.
        return suspendCancellableCoroutine { continuation ->
            AlertDialog.Builder(activity)
                .setTitle("温馨提示")
                .setMessage("请先在手机管家中关闭“防诈骗保护”，否则扫码登录会被拦截")
                .setPositiveButton("我已关闭") { _, _ -> if (continuation.isActive) continuation.resume(true) }
                .setNegativeButton("取消") { _, _ -> if (continuation.isActive) continuation.resume(false) }
                .setOnCancelListener { if (continuation.isActive) continuation.resume(false) }
                .show()
        }
    }

    /**
     * The same local check the multi-platform launch uses, under this flow's name.
     */
    suspend fun checkLocalContextSafety(orderId: String?): Boolean = checkLocalEnvironment(orderId)

    /** True when the VPN permission is already granted; otherwise asks for it and answers false. */
    fun requestVPNPermission(activity: Activity): Boolean {
        // VpnService.prepare returns null once the user has consented, so no consent screen is
        // needed.
        val intent = VpnService.prepare(activity) ?: return true
        // The answer comes back to the activity's onActivityResult under REQUEST_VPN; this call
        // still reports false.
        activity.startActivityForResult(intent, REQUEST_VPN)
        return false
    }

    /** The first listed package that is installed with a signature other than the expected one. */
    fun checkApplicationSignature(context: Context, params: ScanLoginCheckParams): AppSignBean? =
        params.appSignArray?.firstOrNull {
            // Packages that are not installed are skipped; a null array gives null.
            SafetyCheckUtils.checkIsInstallApp(it.packageName) &&
                !SafetyCheckUtils.checkSign(context, it.appSign, it.packageName)
        }

    /** Ends the game's background process so the rented account's session is dropped. */
    fun loginOutTencentGame(packageName: String?) {
        // A null or empty package has nothing to end.
        if (packageName.isNullOrEmpty()) return
        // killBackgroundProcesses only ends processes that are not in the foreground and needs the
        // KILL_BACKGROUND_PROCESSES permission.
        val am = ZhwApp.mApplication.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?
        am?.killBackgroundProcesses(packageName)
    }

    private const val REQUEST_VPN = 0x5650
}
