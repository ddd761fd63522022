package com.calmevel.common.proxycheck

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import com.blankj.utilcode.util.Utils
import com.calmevel.common.api.CommonApiService
import com.vallario.network.request.ApiRequest
import kotlinx.coroutines.launch
import java.net.NetworkInterface

/**
 * Detects whether the device sends traffic through a VPN or an HTTP proxy while an account is
 * being logged in, records the state before and after the login, and reports it once per attempt
 * to the server (/api/trade/order/uploadLoginLog).
 */
object ProxyCheckHelper {

    /** Told the outcome of a VPN operation (permission asked, service started or stopped). */
    @JvmStatic
    var operationResultListener: OperationResultListener? = null

    /**
     * Null means not recorded for this attempt. The upload sends null as false, and afterRecorded
     * tells an unset after state from a real false.
     */
    private var beforeVpn: Boolean? = null
    private var beforeHttpProxy: Boolean? = null
    private var afterVpn: Boolean? = null
    private var afterHttpProxy: Boolean? = null
    private var checkedVpn: Boolean? = null
    private var checkedHttpProxy: Boolean? = null
    /**
     * Wall-clock milliseconds; 0 means not recorded.
     */
    private var beforeTime = 0L
    private var afterTime = 0L
    private var uploaded = false

    /** Forgets the previous attempt's records, so the next upload reports this attempt only. */
    @JvmStatic
    @Synchronized
    fun resetUploadStatus() {
        beforeVpn = null
        beforeHttpProxy = null
        afterVpn = null
        afterHttpProxy = null
        checkedVpn = null
        checkedHttpProxy = null
        beforeTime = 0L
        afterTime = 0L
        uploaded = false
    }

    /** Records the VPN and proxy state before the login starts. */
    @JvmStatic
    @Synchronized
    fun recordBeforeProxyStatus() {
        beforeVpn = isVpnConnected()
        beforeHttpProxy = isHttpProxySet()
        beforeTime = System.currentTimeMillis()
    }

    /** Records the VPN and proxy state after the login was started. */
    @JvmStatic
    @Synchronized
    fun recordAfterProxyStatus() {
        afterVpn = isVpnConnected()
        afterHttpProxy = isHttpProxySet()
        afterTime = System.currentTimeMillis()
    }

    /** True when traffic currently goes through a VPN. */
    @JvmStatic
    @Synchronized
    fun checkVpnConnect(): Boolean = isVpnConnected().also { checkedVpn = it }

    /** True when an HTTP proxy is configured for the current network or the process. */
    @JvmStatic
    @Synchronized
    fun checkHttpProxy(): Boolean = isHttpProxySet().also { checkedHttpProxy = it }

    /**
     * Sends the recorded state for the order (and the QR code image URL of the attempt) to the
     * server in the background; only the first call after [resetUploadStatus] sends anything.
     */
    @JvmStatic
    fun uploadProxyStatus(orderId: String, url: String) {
        val params = synchronized(this) {
            // The flag is checked and set under the lock, so concurrent callers send at most one
            // request per reset.
            if (uploaded) return
            uploaded = true
            // The map is built under the lock, so it holds one consistent snapshot; the request
            // itself runs outside the lock.
            hashMapOf<String, Any>(
                "orderId" to orderId,
                "qrCodeUrl" to url,
                "beforeVpn" to (beforeVpn ?: false),
                "beforeHttpProxy" to (beforeHttpProxy ?: false),
                "beforeTime" to beforeTime,
                "checkVpn" to (checkedVpn ?: false),
                "checkHttpProxy" to (checkedHttpProxy ?: false),
                "afterVpn" to (afterVpn ?: false),
                "afterHttpProxy" to (afterHttpProxy ?: false),
                "afterTime" to afterTime,
                "afterRecorded" to (afterVpn != null),
            )
        }
        // Fire and forget: the caller returns at once and is not told whether the upload
        // succeeded.
        ApiRequest.defaultScope.launch {
            ApiRequest.safeRequestAwait {
                ApiRequest.getApiService("ZHW_HOST", CommonApiService::class.java).uploadProxyStatus(params)
            }
        }
    }

    private fun connectivityManager(): ConnectivityManager? = try {
        Utils.getApp().getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
    } catch (e: Exception) {
        null
    }

    private fun isVpnConnected(): Boolean {
        val cm = connectivityManager()
        // activeNetwork and getNetworkCapabilities need API 23. Older devices go straight to the
        // interface names.
        if (cm != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                val caps = cm.getNetworkCapabilities(cm.activeNetwork)
                // No capabilities for the active network, for example when offline, also falls
                // back to the interface names.
                if (caps != null) return caps.hasTransport(NetworkCapabilities.TRANSPORT_VPN)
            } catch (e: SecurityException) {
                // No ACCESS_NETWORK_STATE: fall back to the interface names.
            }
        }
        return try {
            // Any interface that is up and named tun, ppp or pptp counts as a VPN. Any error
            // counts as no VPN.
            NetworkInterface.getNetworkInterfaces()?.toList().orEmpty().any {
                it.isUp && (it.name.startsWith("tun") || it.name.startsWith("ppp") || it.name.startsWith("pptp"))
            }
        } catch (e: Exception) {
            false
        }
    }

    private fun isHttpProxySet(): Boolean {
        val cm = connectivityManager()
        if (cm != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                val proxy = cm.defaultProxy
                // Counts only with a non-empty host and a positive port; otherwise the process
                // properties decide.
                if (proxy != null && !proxy.host.isNullOrEmpty() && proxy.port > 0) return true
            } catch (e: SecurityException) {
                // Fall back to the process properties.
            }
        }
        val host = System.getProperty("http.proxyHost") ?: System.getProperty("https.proxyHost")
        // The http settings take precedence over https. A missing or non-numeric port becomes -1,
        // which means no proxy.
        val port = (System.getProperty("http.proxyPort") ?: System.getProperty("https.proxyPort"))?.toIntOrNull() ?: -1
        return !host.isNullOrEmpty() && port != -1
    }
}
