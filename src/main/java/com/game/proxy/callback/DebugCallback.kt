package com.game.proxy.callback

/**
 * @Description:调试回调
 */
abstract class DebugCallback {
    /**
     * 更新代理状态
     * @param state 代理状态
     */
    abstract fun updateProxyStatus(state: String?)

    /**
     * 更新反代状态
     * @param state 反代状态
     */
    abstract fun updateReverseProxyStatus(state: String?)

    /**
     * 更新代理发送数量
     */
    abstract fun updateProxySendNumber()

    /**
     * 更新代理接收数量
     */
    abstract fun updateProxyReceiveNumber()

    /**
     * 重置代理数量
     */
    abstract fun resetProxyNumber()

    /**
     * 更新反代发送数量
     */
    abstract fun updateReverseProxySendNumber()

    /**
     * 更新反代接收数量
     */
    abstract fun updateReverseProxyReceiveNumber()

    /**
     * 重置反代数量
     */
    abstract fun resetReverseProxyNumber()
}
