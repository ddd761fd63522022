/*
 * Floating operation panel that inflates its layout, binds its buttons and sends their clicks to
 * LaunchGame.windowManage. The close, instructions and face-unlock buttons share onClick, while
 * the screenshot button has its own debounced listener. The screenshot path first goes through
 * requestVPNPermission, then, inside a coroutine, schedules ScreenshotsActivity through
 * LaunchGame.launchAppDelay and submits a tracking event. loginBefore and loginAfter set the same
 * four views to opposite visibilities, so calling either one fully undoes the other.
 */
package com.calmevel.zhwmodule.window

import android.Manifest
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ToastUtils
import com.calmevel.track.TrackBuilder
import com.calmevel.track.enums.TrackType
import com.calmevel.zhwmodule.LayoutIds
import com.ddxf.c.zhzx.R.id as ViewIds
import com.calmevel.zhwmodule.game.LaunchGame
import com.calmevel.zhwmodule.screenshots.ScreenshotsActivity
import com.vallario.request.permission.RequestPermissionBuilder
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * Description: 操作面板弹窗
 */
class OperationPanelFloatWindow(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs), View.OnClickListener {

    constructor(context: Context) : this(context, null)

    private val screenshotBtn: LinearLayout
    private val line2: View
    private val line3: View
    private val unLockFaceBtn: LinearLayout
    private val closeBtn: ImageView
    private val instructionsBtn: LinearLayout

    /**
     * The layout must be inflated into this FrameLayout before any findViewById call, or the
     * lateinit-style vals would get no view.
     */
    init {
        View.inflate(context, LayoutIds.operationPanel, this)
        screenshotBtn = findViewById(ViewIds.screenshotBtn)
        line2 = findViewById(ViewIds.line2)
        line3 = findViewById(ViewIds.line3)
        unLockFaceBtn = findViewById(ViewIds.unLockFaceBtn)
        closeBtn = findViewById(ViewIds.closeBtn)
        instructionsBtn = findViewById(ViewIds.instructionsBtn)
        instructionsBtn.setOnClickListener(this)
        closeBtn.setOnClickListener(this)
        unLockFaceBtn.setOnClickListener(this)
        // Clicks within 1000 ms of the last accepted one are dropped, so fast repeated taps cannot
        // queue several screenshot launches or duplicate tracking events.
        screenshotBtn.setOnClickListener(object : ClickUtils.OnDebouncingClickListener(1000L) {
            override fun onDebouncingClick(view: View?) {
                requestVPNPermission {
                    MainScope().launch {
                        // The screenshot activity is handed over as a callback with a 1000 ms
                        // delay, while the tracking event below is submitted right away without
                        // waiting for it.
                        LaunchGame.launchAppDelay(1000L) {
                            ScreenshotsActivity.startScreenshots(context)
                        }
                        // Records a business event whose itemId is the current config's orderId,
                        // with bhvType "screenshot".
                        TrackBuilder()
                            .setTrackType(TrackType.业务埋点)
                            .addParams("itemType", "order")
                            .addParams("sceneId", "rent")
                            .addParams("itemId", LaunchGame.config.orderId)
                            .addParams("bhvType", "screenshot")
                            .submit()
                    }
                }
            }
        })
    }

    /**
     * The permission request runs only when checkVpn equals 2; any other value calls function at
     * once. If the permission is denied, a toast is shown and function is never called.
     */
    private fun requestVPNPermission(function: () -> Unit) {
        if (LaunchGame.config.checkVpn == 2) {
            RequestPermissionBuilder(context)
                .addPermissions(Manifest.permission.BIND_VPN_SERVICE)
                .permissionsDesc("为了保护您的上号和隐私安全，我们需要申请VPN权限")
                .setOnDeniedCallback { _, _ ->
                    ToastUtils.showShort("VPN权限被拒绝，请授予权限")
                }.setOnGrantedCallback { _, _ ->
                    function()
                }.request()
        } else function()
    }

    /**
     * Shows the face-unlock button and its divider line3, and hides the instructions button and
     * line2.
     */
    fun loginAfter() {
        unLockFaceBtn.visibility = View.VISIBLE
        line3.visibility = View.VISIBLE
        line2.visibility = View.GONE
        instructionsBtn.visibility = View.GONE
    }

    /**
     * Mirror of loginAfter: shows instructions and line2, hides face unlock and line3.
     */
    fun loginBefore() {
        unLockFaceBtn.visibility = View.GONE
        line3.visibility = View.GONE
        line2.visibility = View.VISIBLE
        instructionsBtn.visibility = View.VISIBLE
    }


    /**
     * Ids not listed here are ignored; the screenshot button never reaches this method because it
     * has its own listener.
     */
    override fun onClick(view: View) {
        when (view.id) {
            ViewIds.closeBtn -> LaunchGame.windowManage.dismiss(TAG)
            ViewIds.instructionsBtn -> LaunchGame.windowManage.showLoginGameDesc(context)
            ViewIds.unLockFaceBtn -> LaunchGame.windowManage.showFaceTips(context)
        }
    }

    companion object {
        /**
         * Key passed to windowManage.dismiss to close this panel.
         */
        const val TAG = "OperationPanelFloatWindow"
    }
}
