package com.vallario.network.exception

/**
 * A request that reached the server but was refused by it (a non-success code), or one that failed
 * on the way (code [NETWORK_ERROR_CODE] / [EMPTY_RESPONSE_CODE]).
 */
class ApiRequestException(val code: Int, override val message: String?) : Exception(message) {
    companion object {
        /**
         * -1 is used when no answer arrived; -3 when the source returned null.
         */
        const val NETWORK_ERROR_CODE = -1
        const val EMPTY_RESPONSE_CODE = -3
        const val NETWORK_ERROR_TIPS = "网络不给力 请检查网络设置"
        const val EMPTY_RESPONSE_TIPS = "无响应数据 请稍后在试"
    }
}
