/*
 * Runs a screen-capture flow through the callbacks inherited from BaseScreenshotActivity. Each
 * callback switches the tip, loading and background views, and hides or restores the floating
 * windows held by LaunchGame. A captured bitmap must first pass YiDunSDK.checkEnvironment. It is
 * then passed, with the order id and QR upload count from LaunchGame, to one of three view-model
 * uploads chosen by config.checkVpn. The view model's closeActivity event finishes the activity. A
 * companion flag is cleared before launch and set in onCreate, so startScreenshots can show a tips
 * dialog if the activity has not opened within three seconds.
 */
package com.calmevel.zhwmodule.screenshots

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import android.widget.Toast
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ThreadUtils
import com.calmevel.safety.check.sdk.YiDunSDK
import com.calmevel.zhwmodule.LayoutIds
import com.ddxf.c.zhzx.R.id as ViewIds
import com.calmevel.zhwmodule.game.LaunchGame
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.library.screenshot.dialog.BackgroundPopupTipsDialog
import com.library.screenshot.ui.BaseScreenshotActivity
import com.vallario.widget.layout.RoundLinearLayout

class ScreenshotsActivity : BaseScreenshotActivity() {
    private var loadingView: RoundLinearLayout? = null
    private var topTipsView: RoundLinearLayout? = null
    private var loadingTips: TextView? = null
    private var topTips: TextView? = null
    private var backgroundView: View? = null

    private val viewModel by lazy {
        ScreenshotsActivityViewModel()
    }

    companion object {
        /**
         * The flag is shared by every launch, so it only reflects whether onCreate ran after the
         * latest startScreenshots call.
         */
        private var mOpen: Boolean = false
        fun isOpen(): Boolean {
            return mOpen
        }

        fun setOpen(boolean: Boolean) {
            mOpen = boolean
        }

        fun startScreenshots(context: Context) {
            var activity = context
            // Clearing the flag before starting the activity lets the delayed check detect an
            // activity that never reached onCreate.
            setOpen(false)
            // The top activity, when there is one, replaces the passed context as the launcher.
            activity = ActivityUtils.getTopActivity() ?: activity
            activity.startActivity(Intent(activity, ScreenshotsActivity::class.java))
            checkScreenshotsServiceIsOpen()
        }

        private fun checkScreenshotsServiceIsOpen() {
            // After 3000 ms on the UI thread, a flag that is still false shows the tips dialog on
            // the current top activity. If there is no top activity, nothing happens.
            ThreadUtils.runOnUiThreadDelayed({
                if (!isOpen()) {
                    ActivityUtils.getTopActivity()?.let { topActivity -> BackgroundPopupTipsDialog(topActivity).showDialog() }
                }
            }, 3000)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.activity_screenshots)
        ImmersionBar.with(this)
            .hideBar(BarHide.FLAG_HIDE_BAR)
            .init()
        // Setting the flag here tells the companion's delayed check that the launch succeeded.
        setOpen(true)
        loadingView = findViewById<RoundLinearLayout>(ViewIds.loading_view)
        topTipsView = findViewById<RoundLinearLayout>(ViewIds.top_tips_view)
        topTips = findViewById<TextView>(ViewIds.top_tips)
        backgroundView = findViewById<View>(ViewIds.background_view)
        loadingTips = findViewById<TextView>(ViewIds.loading_tips)
        // Each closeActivity emission hides the loading view and finishes the activity.
        viewModel.closeActivity.observe(this) {
            loadingView?.visibility = View.GONE
            finish()
        }
        // In the initial state only the tip bar and background show, prompting the user to tap the
        // start button.
        topTipsView?.visibility = View.VISIBLE
        loadingView?.visibility = View.GONE
        backgroundView?.visibility = View.VISIBLE
        topTips?.text = "请点击「立即开始」按钮开始截图"
    }

    override fun onDestroy() {
        super.onDestroy()
        // This dismisses the full-screen float window shown in onPermissionRequestSucceed,
        // whichever path finished the activity.
        LaunchGame.windowManage.dismissFullScreenFloatWindow()
    }

    override fun onPermissionRequestSucceed() {
        topTipsView?.visibility = View.VISIBLE
        loadingView?.visibility = View.GONE
        topTips?.text = "正在截图中,请稍后..."
        LaunchGame.windowManage.showFullScreenFloatWindow(this)
    }

    /**
     * Hiding this activity's overlays and the operation panel window keeps them out of the
     * captured image.
     */
    override fun onScreenshotBefore() {
        topTipsView?.visibility = View.GONE
        loadingView?.visibility = View.GONE
        backgroundView?.visibility = View.GONE
        LaunchGame.windowManage.hide("OperationPanelFloatWindow")
    }

    override fun onScreenshotFailure(exception: Exception) {
        // The operation panel hidden in onScreenshotBefore is restored on failure as well as on
        // success.
        LaunchGame.windowManage.show("OperationPanelFloatWindow")
        Toast.makeText(this, exception.message.toString(), Toast.LENGTH_SHORT).show()
        finish()
    }

    override fun onScreenshotSucceed(bitmap: Bitmap) {
        LaunchGame.windowManage.show("OperationPanelFloatWindow")
        topTipsView?.visibility = View.GONE
        loadingView?.visibility = View.VISIBLE
        loadingTips?.text = "正在识别二维码中,请稍后..."
        backgroundView?.visibility = View.VISIBLE
        // The bitmap is handled only when the check passes. A failed check with a message shows a
        // toast. A failed check without one does nothing, so the loading view stays visible.
        YiDunSDK.checkEnvironment(4) { isValid: Boolean, message: String ->
            if (!isValid && !TextUtils.isEmpty(message)) {
                toast(message)
            }
            if (isValid) handlerBitmap(bitmap)
        }
    }

    override fun onScreenshotComplete() {
        stopMediaService()
    }

    private fun handlerBitmap(bitmap: Bitmap) {
        val number = LaunchGame.updateUploadQrCodeNumber
        var orderId: String? = LaunchGame.config.orderId
        // A null order id becomes empty, so the single isEmpty check rejects both cases, shows a
        // toast and finishes the activity.
        orderId = orderId ?: ""
        if (TextUtils.isEmpty(orderId)) {
            Toast.makeText(this, "参数校验失败，请尝试重新从APP内启动游戏", Toast.LENGTH_SHORT).show()
            finish()
            return
        }
        val checkVpn: Int? = LaunchGame.config.checkVpn
        // A checkVpn of 1 or 2 picks the matching check upload. Any other value, including null,
        // falls through to uploadQrCodeInfo.
        when (checkVpn) {
            1 -> {
                viewModel.uploadQrCodeCheck1(this, orderId, number, 0, bitmap)
            }

            2 -> {
                viewModel.uploadQrCodeCheck2(this, orderId, number, 0, bitmap)
            }

            else -> {
                viewModel.uploadQrCodeInfo(this, orderId, number, 0, bitmap)
            }
        }
    }

    private fun toast(message: String) {
        // The toast goes to the top activity and is posted to the UI thread, so the check callback
        // can call it from any thread. If there is no top activity, nothing is shown.
        ActivityUtils.getTopActivity()?.let {
            ThreadUtils.runOnUiThread {
                Toast.makeText(
                    it,
                    message,
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

}
