package com.game.proxy.callback

/**
 * @Description:打开网络代理服务回调
 */
abstract class OpenProxyCallback {
    /**
     * 打开VPN成功
     */
    abstract fun onVpnOpen()

    /**
     * 打开VPN失败
     */
    abstract fun onVpnOpenFailure()

    /**
     * 连接服务器成功
     */
    abstract fun onSocketConnect()

    /**
     * 连接服务器失败
     */
    abstract fun onSocketConnectFailure()
}
