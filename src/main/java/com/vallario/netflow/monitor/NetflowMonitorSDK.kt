/*
 * Starts and stops VpnProxyService and holds the state shared with it: a ProxyConfig built once,
 * an optional request intercept, the debug flag and the service instance. Only one status listener
 * is kept, so each start or stop call replaces the listener set by an earlier call. The Await
 * variants suspend until that listener reports a status and then resume with it. protectSocket
 * does nothing while vpnService is null.
 */
package com.vallario.netflow.monitor

import android.content.Context
import com.vallario.netflow.monitor.core.config.ProxyConfig
import com.vallario.netflow.monitor.core.gateway.BaseRequestIntercept
import com.vallario.netflow.monitor.core.service.ServiceStatusListener
import com.vallario.netflow.monitor.core.service.VpnProxyService
import com.vallario.netflow.monitor.core.utils.NetLog
import java.net.Socket
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

object NetflowMonitorSDK {

    /**
     * Built once. getConfig returns this same object every time, so callers change the
     * configuration in place.
     */
    private val configData: ProxyConfig = ProxyConfig().defaultConfig()
    private var baseRequestIntercept: BaseRequestIntercept? = null
    @JvmStatic
    var serviceStatusListener: ServiceStatusListener? = null
        private set
    internal var isDebug: Boolean = false
    internal var vpnService: VpnProxyService? = null

    @JvmStatic
    fun getConfig(): ProxyConfig {
        return configData
    }

    @JvmStatic
    fun getRequestIntercept(): BaseRequestIntercept? {
        return baseRequestIntercept
    }

    @JvmStatic
    fun setOnServiceStatusListener(serviceStatusListener: ServiceStatusListener?) {
        this.serviceStatusListener = serviceStatusListener
    }

    @JvmStatic
    fun setRequestIntercept(requestIntercept: BaseRequestIntercept) {
        baseRequestIntercept = requestIntercept
    }

    fun start(context: Context, callback: ServiceStatusListener) {
        setOnServiceStatusListener(callback)
        VpnProxyService.start(context)
    }

    @JvmStatic
    fun setDebugModel(isDebug: Boolean) {
        this.isDebug = isDebug
        NetLog.setDebug(isDebug)
    }

    suspend fun startAwait(
        context: Context
    ): Boolean = suspendCancellableCoroutine {
        setOnServiceStatusListener(object : ServiceStatusListener {

            override fun onStatusChange(isAlive: Boolean) {
                // The isActive check stops a second resume, which would throw, if the status is
                // reported again or the caller was cancelled. The listener stays registered after
                // the first report.
                if (it.isActive) {
                    it.resume(isAlive)
                }
            }
        })
        VpnProxyService.start(context)
    }

    fun stop(context: Context, listener: ServiceStatusListener?) {
        setOnServiceStatusListener(listener)
        VpnProxyService.stop(context)
    }

    suspend fun stopAwait(
        context: Context
    ): Boolean = suspendCancellableCoroutine {
        setOnServiceStatusListener(object : ServiceStatusListener {

            override fun onStatusChange(isAlive: Boolean) {
                if (it.isActive) {
                    it.resume(isAlive)
                }
            }
        })
        VpnProxyService.stop(context)
    }

    fun protectSocket(socket: Socket?) {
        // A null socket is ignored, and any exception from protect is only printed, so failures
        // never reach the caller.
        socket ?: return
        try {
            vpnService?.protect(socket)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
