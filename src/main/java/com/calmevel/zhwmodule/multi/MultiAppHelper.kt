package com.calmevel.zhwmodule.multi

import android.content.Context
import android.content.Intent
import com.blankj.utilcode.util.ToastUtils
import com.calmevel.zhwmodule.ZhwApp

/**
 * Starts a multi-platform (sandbox launcher) session: the launcher app is opened with the order,
 * its encrypted order data and when the rental ends.
 */
class MultiAppHelper(context: Context?) {
    /**
     * A null context falls back to the application context.
     */
    private val context: Context = context ?: ZhwApp.mApplication


    fun actionStart(orderId: String, orderData: String, expireMilliSecond: Long) {
        val intent = context.packageManager.getLaunchIntentForPackage(launcherPackageName)
        // launcherPackageName is set by a passed checkLaunchEnvironment; when it is empty or not
        // launchable, a toast is shown and nothing starts.
        if (launcherPackageName.isEmpty() || intent == null) {
            ToastUtils.showShort("启动器未安装")
            return
        }
        // NEW_TASK is needed because the context may be the application and not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .putExtra("orderId", orderId)
            .putExtra("orderData", orderData)
            .putExtra("expireTime", System.currentTimeMillis() + expireMilliSecond)
            .putExtra("reletOption", isReletOption)
        context.startActivity(intent)
    }

    /** Ends the sandboxed game [packageName] when the rental time is over. */
    fun actionKill(packageName: String?) {
        if (packageName.isNullOrEmpty()) return
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as android.app.ActivityManager?
        am?.killBackgroundProcesses(packageName)
    }

    companion object {
        /** Package of the launcher checked by MultiGameUtils.checkLaunchEnvironment. */
        @JvmStatic
        var launcherPackageName: String = ""

        /** Whether the order may be re-let (renewed) from inside the launcher. */
        @JvmStatic
        var isReletOption: Boolean = false
            private set

        @JvmStatic
        fun setReletOption(option: Boolean) {
            isReletOption = option
        }

        /**
         * Each call builds a new helper; the shared state lives in the companion.
         */
        @JvmStatic
        fun getInstance(context: Context?): MultiAppHelper = MultiAppHelper(context)
    }
}
