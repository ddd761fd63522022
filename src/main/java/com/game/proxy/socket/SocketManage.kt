/*
 * Keeps one forward-proxy and one reverse-proxy WebSocket client, each created lazily on its own
 * worker from GlobalThreadManage and set back to null when closed. Callers connect first. Once the
 * connect callback reports success, they send a JSON handshake and then data through the send
 * helpers, which drop input silently when the client is missing or not open. A socket counts as
 * available only when its client is open and its matching connect flag, written outside this
 * object, is set.
 */
package com.game.proxy.socket

import com.game.proxy.GameProxy
import com.game.proxy.bean.TransportDataBean
import com.game.proxy.thread.GlobalThreadManage
import com.game.proxy.utils.LogUtils
import com.google.gson.Gson
import java.net.Socket
import java.net.URI
import java.nio.ByteBuffer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * socket 连接管理类
 */
object SocketManage {
    const val LOG_TAG = "SocketManage"

    /**
     * Volatile so that the worker thread assigning the client and callers on other threads see the
     * same reference.
     */
    @Volatile
    private var proxyClient: ProxyWebSocketClient? = null

    @Volatile
    private var reverseProxyClient: ReverseProxyWebSocketClient? = null

    /**
     * Written by code outside this object; the availability checks need it to be true as well as
     * isOpen.
     */
    internal var proxyIsConnect = AtomicBoolean(false)

    internal var reverseProxyIsConnect = AtomicBoolean(false)

    /**
     * 关闭所有的socket
     */
    fun closeAllSocket() {
        proxyClient?.close()
        reverseProxyClient?.close()
        // Clearing the references after closing lets the next connect call build a fresh client
        // instead of returning early.
        proxyClient = null
        reverseProxyClient = null
    }

    /**
     * 关闭正向代理的socket
     */
    fun closeProxySocket() {
        proxyClient?.close()
        proxyClient = null
    }

    /**
     * 关闭反向代理的socket
     */
    fun closeReverseProxySocket() {
        reverseProxyClient?.close()
        reverseProxyClient = null
    }

    /**
     * 连接正向代理的socket
     */
    fun connectProxySocket(callback: (isConnect: Boolean) -> Unit) {
        // Returns without ever calling the callback when a client already exists; the reconnect
        // methods null the client first to get past this check.
        if (proxyClient != null) {
            return
        }
        GlobalThreadManage.submitProxy {
            // Closes any client assigned between the check above and this task running, so only
            // one client stays referenced.
            proxyClient?.close()
            proxyClient = ProxyWebSocketClient(URI(GameProxy.proxyServiceAddress), callback)
            // Sets the library's lost-connection check interval to 10 before the connect starts.
            proxyClient?.connectionLostTimeout = 10
            proxyClient?.connect()
        }
    }

    /**
     * 连接反向代理的socket
     */
    fun connectReverseProxySocket(callback: (isConnect: Boolean) -> Unit) {
        if (reverseProxyClient != null) {
            return
        }
        GlobalThreadManage.submitReverseProxy {
            reverseProxyClient?.close()
            reverseProxyClient =
                ReverseProxyWebSocketClient(URI(GameProxy.reverseProxyServiceAddress), callback)
            reverseProxyClient?.connectionLostTimeout = 10
            reverseProxyClient?.connect()
            LogUtils.log("GameProxy", "connectReverseProxySocket")
        }
    }

    fun getProxySocket(): Socket? {
        return proxyClient?.socket
    }

    /**
     * 正向代理socket重连
     */
    fun proxyReconnect() {
        // Closing and nulling first is required, because connectProxySocket returns early on a
        // non-null client.
        if (proxyClient != null) {
            proxyClient?.close()
            proxyClient = null
        }
        // The handshake is sent only when the callback reports a successful connect.
        connectProxySocket { isConnect ->
            if (isConnect) sendProxyShakeHands()
        }
    }

    /**
     * 正向代理发送数据
     */
    fun proxySendData(data: String?) {
        // Data passed before the client exists, or after it closes, is dropped without any error
        // or log.
        if (data != null && proxyClient != null && proxyClient?.isOpen == true) {
            proxyClient?.send(data)
            // payload may carry the token, so only its length is logged
            LogUtils.log(LOG_TAG, "正向代理发送数据:${data.length}")
        }
    }

    /**
     * 反向代理socket重连
     */
    fun reverseProxyReconnect() {
        if (reverseProxyClient != null) {
            reverseProxyClient?.close()
            reverseProxyClient = null
        }
        connectReverseProxySocket { isConnect ->
            if (isConnect) sendReverseProxyShakeHands()
        }
    }

    /**
     * 反向代理发送数据
     */
    fun reverseProxySendData(data: String?) {
        if (data != null && reverseProxyClient != null && reverseProxyClient?.isOpen == true) {
            reverseProxyClient?.send(data)
            // payload may carry the token, so only its length is logged
            LogUtils.log(LOG_TAG, "反向代理发送数据:${data.length}")
        }
    }

    /**
     * 正向代理发送握手数据
     */
    fun sendProxyShakeHands() {
        // The forward handshake passes proxyToUserId as an extra field beside token and user id,
        // with the strings request and startvpn.
        val transportDataBean = TransportDataBean(
            GameProxy.proxyToken,
            GameProxy.proxyUserId,
            GameProxy.proxyToUserId,
            "request",
            "startvpn"
        )
        proxySendData(Gson().toJson(transportDataBean))
    }

    /**
     * 反向代理发送握手数据
     */
    fun sendReverseProxyShakeHands() {
        // Unlike the forward handshake, no target user id is passed, and the action string is
        // init.
        val transportDataBean = TransportDataBean(
            GameProxy.reverseProxyToken,
            GameProxy.reverseProxyUserId,
            "request",
            "init"
        )
        reverseProxySendData(Gson().toJson(transportDataBean))
    }

    /**
     * 正向代理发送数据
     */
    fun proxySendData(buffer: ByteBuffer?) {
        if (buffer != null && proxyClient != null && proxyClient?.isOpen == true) {
            proxyClient?.send(buffer)
        }
    }

    /**
     * 反向代理发送数据
     */
    fun reverseProxySendData(buffer: ByteBuffer?) {
        if (buffer != null && reverseProxyClient != null && reverseProxyClient?.isOpen == true) {
            reverseProxyClient?.send(buffer)
        }
    }

    /**
     * 正向代理 socket 是否可用
     */
    fun proxySocketIsAvailable(): Boolean {
        // Returns false when either check fails, for example an open client whose connect flag has
        // not been raised yet.
        return proxyClient?.isOpen == true && proxyIsConnect.get()
    }

    fun reConnectProxy() {
        // Reuses the existing client object, unlike proxyReconnect, and does nothing when the
        // client is null.
        proxyClient?.reconnect()
    }

    fun reConnectReverseProxy() {
        reverseProxyClient?.reconnect()
    }

    /**
     * 反向代理 socket 是否可用
     */
    fun reverseProxySocketIsAvailable(): Boolean {
        return reverseProxyClient?.isOpen == true && reverseProxyIsConnect.get()
    }
}
