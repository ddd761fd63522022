/*
 * Carries a numeric code and message for request failures, with negative codes and user tip texts
 * for local failure kinds.
 */
package com.calmevel.httpmodule

import androidx.annotation.Keep

/**
 * 自定义异常
 */
@Keep
class ApiException(var code: Int, var msg: String) : Exception(msg) {

    /**
     * The JSON parse tip has no matching code constant.
     */
    companion object {
        //服务异常
        const val SERVER_EXCEPTION_CODE = -2

        //空数据
        const val NULL_DATA_EXCEPTION_CODE = -3

        //网络异常
        const val HTTP_EXCEPTION_CODE = -1

        //服务器异常
        const val SERVER_EXCEPTION_TIPS = "服务异常 请稍后再试"

        //空数据异常
        const val NULL_DATA_EXCEPTION_TIPS = "无响应数据 请稍后在试"

        //网络异常
        const val HTTP_EXCEPTION_TIPS = "网络不给力 请检查网络设置"

        //数据解析异常
        const val JSON_EXCEPTION_TIPS = "数据解析异常 请联系管理员"
    }
}
