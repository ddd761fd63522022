/*
 * Runs a VpnService that starts and stops a proxy, a reverse proxy and a VPN tunnel in response to
 * intent actions, and shuts itself down once both proxies are off. onCreate publishes the service
 * and its two managers through the companion object. onStartCommand then sends each action to the
 * right manager. createEstablish builds the tunnel from GameProxy settings and reports success or
 * failure through callbacks launched on GameProxy.mainScope. serviceIsRun is true only between
 * onCreate and onDestroy, and stopSelf is called only while it is true.
 */
package com.game.proxy.service

import android.content.Intent
import android.net.VpnService
import android.os.ParcelFileDescriptor
import android.text.TextUtils

import com.game.proxy.GameProxy
import com.game.proxy.request.RequestManage
import com.game.proxy.utils.LogUtils

import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.launch

class VpnProxyService : VpnService() {
    private val LOG_TAG = VpnProxyService::class.java.simpleName

    companion object {
        /**
         * Assigned in onCreate so that other code can reach the running service and its managers.
         */
        var instance: VpnProxyService? = null

        var proxyService: ProxyServiceManage? = null
        var reverseProxyService: ReverseProxyServiceManage? = null

        //启动Proxy服务
        const val ACTION_PROXY_SOCKET_OPEN: String = "ACTION_PROXY_OPEN"

        //关闭Proxy服务
        const val ACTION_PROXY_SOCKET_CLOSE: String = "ACTION_PROXY_CLOSE"

        //启动反向Proxy服务
        const val ACTION_REVERSE_PROXY_SOCKET_OPEN: String = "ACTION_REVERSE_PROXY_OPEN"

        //关闭反向Proxy服务
        const val ACTION_REVERSE_PROXY_SOCKET_CLOSE: String = "ACTION_REVERSE_PROXY_CLOSE"

        //打开VPN
        const val ACTION_PROXY_VPN_OPEN: String = "ACTION_PROXY_VPN_OPEN"

        //停止服务
        const val ACTION_SERVICE_STOP: String = "ACTION_SERVICE_STOP"
    }


    //服务是否在运行
    private var serviceIsRun = AtomicBoolean(false)

    /**
     * 检查状态是否可以关闭服务
     */
    private fun checkStatus() {
        //Proxy，反向 Proxy都已经关闭了则关闭服务
        if (!GameProxy.proxyIsRun.get() && !GameProxy.reverseProxyIsRun.get()) {
            // Both run flags must be false before the service stops, so closing one proxy while
            // the other is still running leaves the service up.
            if (serviceIsRun.get()) {
                stopForeground(true)
                stopSelf()
            }
        }
    }

    /**
     * 关闭服务
     */
    private fun stopService() {
        //关闭Proxy和反向Proxy服务
        proxyService?.closeProxyService()
        // Unlike checkStatus, this closes both managers and stops without checking either run
        // flag.
        reverseProxyService?.closeReverseProxyService()

        if (serviceIsRun.get()) {
            stopForeground(true)
            stopSelf()
        }
    }


    /**
     * 添加路由表的主机和DNS地址
     */
    fun createEstablish(): ParcelFileDescriptor? {
        var vpnInterface: ParcelFileDescriptor? = null
        try {
            // A /32 prefix gives the interface exactly the single proxy address.
            val builder: Builder = Builder()
                .addAddress(GameProxy.proxyServiceIp, 32).setSession("代理服务")
            LogUtils.log(LOG_TAG, "代理地址:${GameProxy.proxyServiceIp}")

            if (GameProxy.routerTable.size > 0) {
                //添加路由表
                for (router in GameProxy.routerTable) {
                    if (!TextUtils.isEmpty(router)) {
                        builder.addRoute(router, 32)
                        LogUtils.log(LOG_TAG, "添加路由表:${router}")
                    }
                }
            } else {
                //添加路由表
                builder.addRoute("0.0.0.0", 0)
                LogUtils.log(LOG_TAG, "添加路由表:0.0.0.0")
            }

            //添加DNS服务器
            for (dnsService in GameProxy.dnsService) {
                builder.addDnsServer(dnsService)
                LogUtils.log(LOG_TAG, "添加DNS服务器:${dnsService}")
            }

            //添加经过VPN的应用包名
            for (app in GameProxy.proxyApps) {
                if (!TextUtils.isEmpty(app)) {
                    // An unknown package name makes addAllowedApplication throw, which fails the
                    // whole start through the catch. If no apps are added, Android applies the VPN
                    // to every app.
                    builder.addAllowedApplication(app)
                    LogUtils.log(LOG_TAG, "添加经过VPN的应用包名:${app}")
                }
            }

            //开启VPN
            vpnInterface = builder.establish() ?: throw IllegalStateException("VPN interface not established")
            GameProxy.proxyIsRun.set(true)
            GameProxy.mainScope.launch {
                GameProxy.openProxyCallback?.onVpnOpen()
            }
        } catch (e: java.lang.Exception) {
            GameProxy.mainScope.launch {
                GameProxy.openProxyCallback?.onVpnOpenFailure();
            }
            LogUtils.loge(LOG_TAG, "启动VPN失败:$e")
        }
        // This is null after any failure, so callers must check it before use.
        return vpnInterface
    }


    override fun onCreate() {
        super.onCreate()
        LogUtils.log(LOG_TAG, "onCreate")
        instance = this
        serviceIsRun.set(true)
        proxyService = ProxyServiceManage(this)
        reverseProxyService = ReverseProxyServiceManage(this)

        //本地代理时启动请求管理
        if (GameProxy.isLocalProxy) {
            RequestManage.start()
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        serviceIsRun.set(false)
        LogUtils.log(LOG_TAG, "onDestroy")
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A system restart under START_STICKY delivers a null intent, and this branch returns
        // without restarting the service again.
        if (intent == null || intent.action == null) {
            return START_NOT_STICKY
        }
        when (intent.action) {
            ACTION_SERVICE_STOP -> {
                stopService()
                return START_NOT_STICKY
            }

            ACTION_PROXY_SOCKET_OPEN -> {
                //开启Proxy服务
                proxyService?.openProxyService()
            }

            ACTION_REVERSE_PROXY_SOCKET_OPEN -> {
                //开启反向Proxy服务
                reverseProxyService?.openReverseProxyService()
            }

            ACTION_PROXY_SOCKET_CLOSE -> {
                //关闭Proxy服务
                proxyService?.closeProxyService()
                checkStatus()
            }

            ACTION_REVERSE_PROXY_SOCKET_CLOSE -> {
                //关闭反向代理服务
                reverseProxyService?.closeReverseProxyService()
                checkStatus()
            }

            ACTION_PROXY_VPN_OPEN -> {
                proxyService?.openVpn()
            }

            else -> return START_NOT_STICKY
        }
        // Only recognised open and close actions reach this point and ask the system to recreate
        // the service if it is killed.
        return START_STICKY
    }
}
