/*
 * Loops on its thread until interrupted, forwarding each item read from
 * RequestManage.toServiceData over the reverse-proxy socket while the reverse proxy is running.
 */
package com.game.proxy.task

import com.game.proxy.GameProxy
import com.game.proxy.request.RequestManage
import com.game.proxy.socket.SocketManage
import com.game.proxy.thread.BaseRunnable
import com.game.proxy.utils.LogUtils

/**
 * 将 目标服务器->中转服务器 的数据包发送给 中转服务器
 */
class ReturnTCPPackRunnable : BaseRunnable() {
    private val LOG_TAG = ReturnTCPPackRunnable::class.java.simpleName
    override fun run() {
        val gameProxy = GameProxy
        while (!Thread.interrupted()) {
            if (gameProxy.reverseProxyIsRun()) {
                val data = RequestManage.toServiceData
                // A null means nothing is waiting, so the loop polls again. Both report hooks run
                // only after a send attempt.
                if (data != null) {
                    SocketManage.reverseProxySendData(data)
                    //请求上报
                    gameProxy.sdkEvent?.returnRequest()
                    //处理端上报
                    gameProxy.debugCallback?.updateReverseProxySendNumber()
                    LogUtils.log(LOG_TAG, "处理端把处理好的数据转发到中转服务器")
                }
            }
        }
        LogUtils.log(LOG_TAG, "ReturnTCPPackRunnable close...")
    }
}
