package com.game.proxy.service

import com.game.proxy.GameProxy
import com.game.proxy.notice.NotificationManage
import com.game.proxy.request.RequestManage
import com.game.proxy.socket.SocketManage
import com.game.proxy.task.ReturnTCPPackRunnable
import com.game.proxy.thread.GlobalThreadManage
import com.game.proxy.utils.LogUtils

import kotlinx.coroutines.launch

/**
 * 反向代理: connects to the relay and shakes hands; once the relay answers, the packets it sends
 * are carried to their servers (RequestManage) and the answers sent back (ReturnTCPPackRunnable).
 */
class ReverseProxyServiceManage(private val service: VpnProxyService) {
    private val LOG_TAG = "ReverseProxyServiceManage"

    private var returnRunnable: ReturnTCPPackRunnable? = null

    fun openReverseProxyService() {
        GameProxy.reverseProxyIsReconnect.set(true)
        NotificationManage.startForegroundNotification(service, "反向代理服务", "正在连接代理服务器")
        GameProxy.debugCallback?.resetReverseProxyNumber()
        SocketManage.connectReverseProxySocket { isConnect ->
            if (isConnect) {
                SocketManage.sendReverseProxyShakeHands()
            } else {
                onShakeHands(false)
            }
        }
    }

    /** The relay answered the handshake, or the socket could not be opened. */
    @Synchronized
    fun onShakeHands(success: Boolean) {
        if (success) {
            GameProxy.reverseProxyIsRun.set(true)
            // RequestManage.start and the null check keep a repeated handshake from adding a
            // second task.
            RequestManage.start()
            if (returnRunnable == null) {
                returnRunnable = ReturnTCPPackRunnable().also { GlobalThreadManage.submit(it) }
            }
            GameProxy.mainScope.launch {
                GameProxy.openReverseProxyCallback?.onSocketConnect()
            }
        } else {
            SocketManage.closeReverseProxySocket()
            GameProxy.mainScope.launch {
                GameProxy.openReverseProxyCallback?.onSocketConnectFailure()
            }
        }
    }

    @Synchronized
    fun closeReverseProxyService() {
        // Stopped before the run flag drops, so the return loop never spins on a stopped proxy.
        returnRunnable?.stop()
        returnRunnable = null
        // With isLocalProxy set, RequestManage keeps running after the reverse proxy closes.
        if (!GameProxy.isLocalProxy) {
            RequestManage.stop()
        }
        SocketManage.closeReverseProxySocket()
        SocketManage.reverseProxyIsConnect.set(false)
        GameProxy.reverseProxyIsRun.set(false)
        GameProxy.debugCallback?.updateReverseProxyStatus("已关闭")
        LogUtils.log(LOG_TAG, "反向代理服务已关闭")
    }
}
