package com.calmevel.common.proxycheck

/**
 *
 * @Description: 用于返回操作结果的监听
 *
 */
fun interface OperationResultListener {
    /**
     * Called once per operation. success is false only when the user declines the VPN request.
     */
    fun onResult(success: Boolean)
}
