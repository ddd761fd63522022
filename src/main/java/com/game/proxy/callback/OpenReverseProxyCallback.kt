package com.game.proxy.callback

/**
 * @Description:打开反向代理服务回调
 */
abstract class OpenReverseProxyCallback {
    /**
     * 连接服务器成功
     */
    abstract fun onSocketConnect()

    /**
     * 连接服务器失败
     */
    abstract fun onSocketConnectFailure()
}
