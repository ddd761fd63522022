package com.game.proxy.socket

import com.game.proxy.GameProxy
import com.game.proxy.bean.TransportDataBean
import com.game.proxy.service.VpnDataManage
import com.game.proxy.service.VpnProxyService
import com.game.proxy.utils.LogUtils
import com.google.gson.Gson

import java.net.URI
import java.nio.ByteBuffer

import org.java_websocket.client.WebSocketClient
import org.java_websocket.handshake.ServerHandshake

/**
 * 正向代理的socket: [callback] gets true once the socket is open and false when it could not be
 * opened. Text frames answer the handshake ("startvpn"); binary frames are packets the relay sends
 * back for the device.
 */
class ProxyWebSocketClient(serverUri: URI, private val callback: (isConnect: Boolean) -> Unit) :
    WebSocketClient(serverUri) {
    private val LOG_TAG = "ProxyWebSocketClient"

    @Volatile
    private var opened = false

    override fun onOpen(handshakedata: ServerHandshake?) {
        opened = true
        LogUtils.log(LOG_TAG, "正向代理socket已连接")
        callback(true)
    }

    override fun onMessage(message: String?) {
        // Text that is not valid JSON is ignored.
        val bean = try {
            Gson().fromJson(message, TransportDataBean::class.java)
        } catch (e: Exception) {
            null
        } ?: return
        if (bean.action == "startvpn") {
            // Any type other than "response" counts as a failed handshake.
            val success = bean.type == "response"
            SocketManage.proxyIsConnect.set(success)
            GameProxy.debugCallback?.updateProxyStatus(if (success) "已连接" else "握手失败")
            if (success) {
                GameProxy.sdkEvent?.socketConnect()
            }
            VpnProxyService.proxyService?.onShakeHands(success)
        }
    }

    override fun onMessage(bytes: ByteBuffer?) {
        bytes ?: return
        // Queued as received; VpnWriteRunnable writes it from its position to its limit.
        VpnDataManage.networkToDeviceQueue.offer(bytes)
        GameProxy.debugCallback?.updateProxyReceiveNumber()
        GameProxy.sdkEvent?.receiveReturnRequest()
    }

    override fun onClose(code: Int, reason: String?, remote: Boolean) {
        LogUtils.log(LOG_TAG, "正向代理socket断开:$code $reason")
        SocketManage.proxyIsConnect.set(false)
        GameProxy.debugCallback?.updateProxyStatus("已断开")
        // Only a socket that never opened reports false; later drops take the reconnect path.
        if (!opened) {
            callback(false)
            return
        }
        GameProxy.sdkEvent?.socketClose()
        // A drop the user did not ask for while the proxy runs connects again.
        if (remote && GameProxy.proxyIsReconnect.get() && GameProxy.proxyIsRun()) {
            SocketManage.proxyReconnect()
        }
    }

    override fun onError(ex: Exception?) {
        LogUtils.loge(LOG_TAG, "正向代理socket异常:$ex")
    }
}
