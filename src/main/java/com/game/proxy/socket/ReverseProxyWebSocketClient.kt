package com.game.proxy.socket

import com.game.proxy.GameProxy
import com.game.proxy.bean.TransportDataBean
import com.game.proxy.service.VpnDataManage
import com.game.proxy.service.VpnProxyService
import com.game.proxy.utils.LogUtils
import com.google.gson.Gson

import com.game.proxy.bean.Packet

import java.net.URI
import java.nio.ByteBuffer

import org.java_websocket.client.WebSocketClient
import org.java_websocket.handshake.ServerHandshake

/**
 * 反向代理的socket: [callback] gets true once the socket is open and false when it could not be
 * opened. Text frames answer the handshake ("init"); binary frames are the proxied device's
 * packets, which this device carries to their servers (RequestManage).
 */
class ReverseProxyWebSocketClient(serverUri: URI, private val callback: (isConnect: Boolean) -> Unit) :
    WebSocketClient(serverUri) {
    private val LOG_TAG = "ReverseProxyWebSocketClient"

    @Volatile
    private var opened = false

    override fun onOpen(handshakedata: ServerHandshake?) {
        opened = true
        LogUtils.log(LOG_TAG, "反向代理socket已连接")
        callback(true)
    }

    override fun onMessage(message: String?) {
        // Text that is not valid JSON is ignored.
        val bean = try {
            Gson().fromJson(message, TransportDataBean::class.java)
        } catch (e: Exception) {
            null
        } ?: return
        if (bean.action == "init") {
            // Any type other than "response" counts as a failed handshake.
            val success = bean.type == "response"
            SocketManage.reverseProxyIsConnect.set(success)
            GameProxy.debugCallback?.updateReverseProxyStatus(if (success) "已连接" else "握手失败")
            if (success) {
                GameProxy.sdkEvent?.socketConnect()
            }
            VpnProxyService.reverseProxyService?.onShakeHands(success)
        }
    }

    override fun onMessage(bytes: ByteBuffer?) {
        bytes ?: return
        val packet = try {
            // Packet copies the remaining bytes, so the frame's buffer is not kept.
            Packet(bytes)
        } catch (e: Exception) {
            // A frame that cannot be parsed is dropped without counting as received.
            LogUtils.loge(LOG_TAG, "数据包解析失败:$e")
            return
        }
        GameProxy.debugCallback?.updateReverseProxyReceiveNumber()
        GameProxy.sdkEvent?.receiveRequest()
        // Only TCP is carried on; other packets are dropped.
        if (packet.isTcp) {
            VpnDataManage.localDeviceToNetworkTCPQueue.offer(packet)
        }
    }

    override fun onClose(code: Int, reason: String?, remote: Boolean) {
        LogUtils.log(LOG_TAG, "反向代理socket断开:$code $reason")
        SocketManage.reverseProxyIsConnect.set(false)
        GameProxy.debugCallback?.updateReverseProxyStatus("已断开")
        // Only a socket that never opened reports false; later drops take the reconnect path.
        if (!opened) {
            callback(false)
            return
        }
        GameProxy.sdkEvent?.socketClose()
        // Reconnects only after a remote close, with reconnect enabled and the reverse proxy
        // running.
        if (remote && GameProxy.reverseProxyIsReconnect.get() && GameProxy.reverseProxyIsRun()) {
            SocketManage.reverseProxyReconnect()
        }
    }

    override fun onError(ex: Exception?) {
        LogUtils.loge(LOG_TAG, "反向代理socket异常:$ex")
    }
}
