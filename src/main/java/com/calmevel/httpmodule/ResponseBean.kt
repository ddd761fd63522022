package com.calmevel.httpmodule

import androidx.annotation.Keep

/**
 * The server's answer {code, msg, data, timestamp} as delivered by the Rx services; code
 * [RxSchedulers.SUCCESS_CODE] means success. Covariant, so an answer of a mutable list also
 * passes where one of a list is expected.
 */
@Keep
data class ResponseBean<out T>(
    val code: Int = RxSchedulers.SUCCESS_CODE,
    val msg: String? = null,
    val data: T? = null,
    val timestamp: Long = 0,
) {
    val isSucceed: Boolean get() = code == RxSchedulers.SUCCESS_CODE
}
