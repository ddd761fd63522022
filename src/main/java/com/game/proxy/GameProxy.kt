/*
 * Holds process-wide configuration and state for a VPN-based proxy and reverse proxy, and drives
 * them by sending action intents to VpnProxyService. Callers set the app list, routes, icon and
 * debug mode first. They then call openProxyService or openReverseProxyService, which store the
 * address, user ids, token and callback in fields before starting the service. The run flags stop
 * a second open. The close methods clear the reconnect flags before sending their action. In debug
 * mode, opening also adds a floating debug window, whose callback is kept in debugCallback.
 */
package com.game.proxy

import TRPgvw.tyobiRNfUgT_2

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.text.TextUtils

import com.game.proxy.callback.DebugCallback
import com.game.proxy.callback.OpenProxyCallback
import com.game.proxy.callback.OpenReverseProxyCallback
import com.game.proxy.listener.SDKEventListener
import com.game.proxy.service.VpnProxyService
import com.game.proxy.view.DataFloatWindow
import com.lzf.easyfloat.EasyFloat
import com.lzf.easyfloat.enums.ShowPattern
import com.lzf.easyfloat.enums.SidePattern
import com.lzf.easyfloat.permission.PermissionUtils

import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.MainScope

object GameProxy {

    /**
     * Debug mode starts on, so the debug window is added on open unless setDebug(false) is called
     * first.
     */
    internal val isDebugModel = AtomicBoolean(true) //是否开启debug模式

    /**
     * Each setProxyApps overload replaces this list in full.
     */
    internal val proxyApps: ArrayList<String> = ArrayList() //选择代理的应用

    internal val isLocalProxy = false //代理的是本机

    /**
     * Four fixed resolver addresses, not changed anywhere in this object.
     */
    internal val dnsService: ArrayList<String> = arrayListOf(
        "8.8.8.8",
        "8.8.4.4",
        "114.114.114.114",
        "223.5.5.5"
    ) //dns服务器

    internal var proxyServiceIp = "10.8.11.3" //服务器地址

    /**
     * Holds only the non-empty entries kept by setRouterTable.
     */
    internal val routerTable: ArrayList<String> = ArrayList() //路由表

    internal var noticeIcon: Int = tyobiRNfUgT_2.SsmLqTWEZrg // 通知栏icon

    internal var proxyServiceAddress = "ws://203.0.113.10:4323"

    internal var reverseProxyServiceAddress = "ws://203.0.113.10:4323"

    /**
     * These ids and tokens are written only by the open methods. Each keeps its value until the
     * next open.
     */
    internal var proxyUserId: Long = 0

    internal var reverseProxyUserId: Long = 0

    internal var proxyToUserId: Long = 0

    internal var proxyToken: String = ""

    internal var reverseProxyToken: String = ""

    /**
     * Declared var unlike proxyIsRun, but both run flags are only read here. Nothing in this
     * object sets either one.
     */
    internal var reverseProxyIsRun = AtomicBoolean(false) //反向代理是否启动

    internal val proxyIsRun = AtomicBoolean(false) //代理是否启动

    internal val mainScope = MainScope()

    /**
     * Both reconnect flags start true, and only the matching close method sets one false. Nothing
     * here sets it back to true, so a later open leaves it false.
     */
    internal val proxyIsReconnect = AtomicBoolean(true)

    internal val reverseProxyIsReconnect = AtomicBoolean(true)

    internal var openProxyCallback: OpenProxyCallback? = null

    internal var openReverseProxyCallback: OpenReverseProxyCallback? = null

    internal val isOpenConfirmDialog = AtomicBoolean(false)

    /**
     * A plain Boolean checked and then set without locking in openDebugView.
     */
    internal var isAddDebugView = false

    internal var debugCallback: DebugCallback? = null

    internal var sdkEvent: SDKEventListener? = null

    fun setSDKEvent(event: SDKEventListener) {
        sdkEvent = event
    }

    /**
     * 设置为debug模式
     */
    @JvmStatic
    fun setDebug(debug: Boolean) {
        isDebugModel.set(debug)
    }

    /**
     * 设置代理的应用列表
     */
    fun setProxyApps(array: List<String>) {
        // Clearing first makes this a replacement, not an append. An empty list leaves no apps
        // selected.
        proxyApps.clear()
        proxyApps.addAll(array)
    }

    /**
     * 设置代理的应用列表
     */
    fun setProxyApps(array: Array<String>?) {
        // A null array leaves the current list untouched. An empty array clears it.
        array?.also {
            proxyApps.clear()
            for (str in it) {
                proxyApps.add(str)
            }
        }
    }

    /**
     * 设置路由表
     */
    fun setRouterTable(array: Array<String>?) {
        array?.also {
            routerTable.clear()
            for (str in it) {
                // Empty strings are skipped. For example, ["a", "", "b"] stores two entries.
                if (!TextUtils.isEmpty(str)) {
                    routerTable.add(str)
                }
            }
        }
    }

    /**
     * 设置通知栏图标
     */
    @JvmStatic
    fun setNotificationIcon(noticeIcon: Int) {
        this.noticeIcon = noticeIcon
    }

    /**
     * 展示debug窗口
     */
    fun showDebugDialog(activity: Activity) {
        // Does nothing outside debug mode or when overlay permission is already granted. Only in
        // the remaining case does it offer to request the permission.
        if (isDebugModel.get()) {
            if (!PermissionUtils.checkPermission(activity)) {
                AlertDialog.Builder(activity)
                    .setTitle("提示")
                    .setMessage("建议打开悬浮窗权限，可以看到代理相关的调试信息（此弹窗只在测试环境弹出）")
                    .setPositiveButton("确认") { dialog, _ ->
                        run {
                            // The outcome of the request is ignored.
                            PermissionUtils.requestPermission(activity, EmptyPermissionResult())
                            dialog.dismiss()
                        }
                    }
                    .setNegativeButton("取消") { dialog, _ -> dialog.dismiss() }
                    .show()
            }
        }
    }

    /**
     * 开启调试信息窗口
     */
    fun openDebugView(context: Activity) {
        // The window is made once per process. Later calls, even from other activities, keep the
        // first window and callback.
        if (!isAddDebugView) {
            val debugView = DataFloatWindow(context)
            // The callback is stored before the window is shown, so debug hooks reach this window.
            debugCallback = DataFloatWindowDebugCallback(debugView)
            // Shown in every app state, draggable, snapping horizontally and sized to its content.
            EasyFloat.with(context)
                .setTag("DebugFloatWindow")
                .setLayout(debugView)
                .setShowPattern(ShowPattern.ALL_TIME)
                .setSidePattern(SidePattern.RESULT_HORIZONTAL)
                .setDragEnable(true)
                .setMatchParent(widthMatch = false, heightMatch = false)
                .show()
            isAddDebugView = true
        }
    }

    /**
     * 开启代理服务
     */
    fun openProxyService(
        activity: Activity,
        address: String,
        proxyUserId: Long,
        proxyToUserId: Long,
        token: String,
        callback: OpenProxyCallback
    ) {
        // Returns early when the proxy is already running. A second call then changes none of the
        // stored fields and sends nothing to the service.
        if (proxyIsRun()) {
            return
        } else {
            if (isDebugModel.get()) {
                openDebugView(activity)
            }
        }
        proxyServiceAddress = "ws://$address"
        this.proxyUserId = proxyUserId
        this.proxyToUserId = proxyToUserId
        this.proxyToken = token
        this.openProxyCallback = callback
        // The fields above are set before this intent, which carries only the action.
        val intent = Intent(activity, VpnProxyService::class.java)
        intent.action = "ACTION_PROXY_OPEN"
        activity.startService(intent)
    }

    /**
     * 开启反向代理
     */
    fun openReverseProxyService(
        activity: Activity, address: String,
        reverseProxyUserId: Long,
        token: String,
        callback: OpenReverseProxyCallback
    ) {
        // Same guard and order as openProxyService, but with no target user id.
        if (reverseProxyIsRun()) {
            return
        } else {
            if (isDebugModel.get()) {
                openDebugView(activity)
            }
        }
        reverseProxyServiceAddress = "ws://$address"
        this.reverseProxyUserId = reverseProxyUserId
        this.reverseProxyToken = token
        this.openReverseProxyCallback = callback
        val intent = Intent(activity, VpnProxyService::class.java)
        intent.action = "ACTION_REVERSE_PROXY_OPEN"
        activity.startService(intent)
    }

    /**
     * 关闭反向代理
     */
    fun closeReverseProxyService(activity: Activity) {
        // The flag is cleared before the close action is sent. No open method restores it.
        reverseProxyIsReconnect.set(false)
        val intent = Intent(activity, VpnProxyService::class.java)
        intent.action = "ACTION_REVERSE_PROXY_CLOSE"
        activity.startService(intent)
    }

    /**
     * 关闭代理服务
     */
    fun closeProxyService(activity: Activity) {
        proxyIsReconnect.set(false)
        val intent = Intent(activity, VpnProxyService::class.java)
        intent.action = "ACTION_PROXY_CLOSE"
        activity.startService(intent)
    }

    /**
     * 关闭服务
     */
    fun stopService(activity: Activity) {
        // Sends a stop action without touching any run or reconnect flag.
        val intent = Intent(activity, VpnProxyService::class.java)
        intent.action = "ACTION_SERVICE_STOP"
        activity.startService(intent)
    }

    /**
     * 代理服务是否启动
     */
    fun proxyIsRun(): Boolean {
        // Returns the flag as set elsewhere. Nothing in this object changes it.
        return proxyIsRun.get()
    }

    /**
     * 反向代理服务是否启动
     */
    fun reverseProxyIsRun(): Boolean {
        return reverseProxyIsRun.get()
    }
}
