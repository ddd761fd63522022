package com.calmevel.zhwmodule.game

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.calmevel.zhwmodule.ZhwApp
import com.calmevel.zhwmodule.bean.ScanLaunchParamsBean
import com.calmevel.zhwmodule.bean.ScanLoginCheckParams
import com.calmevel.zhwmodule.launch.GameLaunchApiService
import com.calmevel.zhwmodule.timer.FloatTimeManage
import com.calmevel.zhwmodule.utils.LocalDataUtils
import com.vallario.network.request.ApiRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * The scan-login launch flow: the order being launched ([config]), its float windows
 * ([windowManage]) and timers ([timerManage]); starts the game and returns to the app.
 */
object LaunchGame {
    private const val KEY_LAST_LAUNCH_GAME = "LastLaunchGamePackageName"

    val config = LaunchGameConfig()
    val windowManage = FloatWindowManage()
    val timerManage = FloatTimeManage()

    /** How many QR codes were uploaded for the current order. */
    var updateUploadQrCodeNumber: Int = 0
        private set

    /**
     * Runs launchAppDelay blocks on the main thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    fun updateUploadQrCodeNumber() {
        updateUploadQrCodeNumber++
    }

    /** The server's pattern for the game's login QR links, matched when a QR code is scanned. */
    fun setScanRegular(pattern: String?) {
        config.qrPattern = pattern ?: ""
    }

    fun saveLastLaunchGame(packageName: String?) {
        LocalDataUtils.put(KEY_LAST_LAUNCH_GAME, packageName ?: "")
    }

    fun getLastLaunchGamePackageName(): String = LocalDataUtils.getString(KEY_LAST_LAUNCH_GAME, "")

    fun setParams(orderId: String?, zhbOrderId: String, data: ScanLaunchParamsBean, checkParams: ScanLoginCheckParams) {
        // The QR upload count resets only when the order changes. A null orderId against a stored
        // "" also counts as a change.
        if (config.orderId != orderId) updateUploadQrCodeNumber = 0
        config.orderId = orderId ?: ""
        config.zhbOrderId = zhbOrderId
        config.packageName = data.packageName ?: ""
        config.model = data.model ?: 0
        config.checkVpn = data.checkVpn ?: 0
    }

    fun setAccountPassword(account: String?, password: String?) {
        config.gameAccount = account ?: ""
        config.gamePassword = password ?: ""
    }

    /** Starts the order's game and shows the operation panel over it. */
    fun launchGame(context: Context) {
        // Order: every old window is closed, then the game is started, then the operation panel is
        // the only window shown.
        windowManage.closeAllFloatWindow()
        launchGameApp()
        windowManage.showOperationPanel(context)
    }

    /** After [delay] ms runs [block]; used to bring the screenshot flow up after the panel acts. */
    fun launchAppDelay(delay: Long, block: () -> Unit) {
        // The block runs on the main thread after delay ms, whether or not the windows were closed
        // meanwhile.
        handler.postDelayed({ block() }, delay)
    }

    fun closeAllFloatWindow() {
        windowManage.closeAllFloatWindow()
        timerManage.cancelTimer()
    }

    /** Brings this app's own task back to the front. */
    fun backApp() {
        val app = ZhwApp.mApplication
        // With no launch intent for this package, nothing is started.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName) ?: return
        // NEW_TASK allows starting from the application context. REORDER_TO_FRONT brings the
        // existing activity forward instead of making another.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        ActivityUtils.startActivity(intent)
    }

    /** Tells the server the order's game was started (`/api/order/startGame`). */
    fun launchGameReport() {
        // The order id is read before the coroutine starts, so a later setParams cannot change
        // which order is reported.
        val orderId = config.orderId
        MainScope().launch(Dispatchers.IO) {
            try {
                ApiRequest.getApiService("ZHW_HOST", GameLaunchApiService::class.java).launchGameReport(orderId)
            } catch (e: Exception) {
                // A failed report is only logged. The launch carries on.
                Log.w("LaunchGame", "launchGameReport failed: $e")
            }
        }
    }

    private fun launchGameApp() {
        val packageName = config.packageName
        // An empty or null package name starts nothing.
        if (!packageName.isNullOrEmpty()) AppUtils.launchApp(packageName)
    }
}
