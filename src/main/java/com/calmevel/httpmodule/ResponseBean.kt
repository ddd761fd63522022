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
    /** The server's text for the answer (the same as msg on this server; shown on refusals). */
    val desc: String? = msg,
) {
    /**
     * isSucceed, the isSuccess property and isSuccess() all test the same code.
     */
    val isSucceed: Boolean get() = code == RxSchedulers.SUCCESS_CODE

    /** Whether the server accepted the request (code [RxSchedulers.SUCCESS_CODE]). */
    val isSuccess: Boolean
        /**
         * The JVM name keeps this getter from clashing with the isSuccess() function, which has
         * the same signature.
         */
        @JvmName("getIsSuccess") get() = code == RxSchedulers.SUCCESS_CODE

    /** The same as [isSuccess], for callers that ask it as a call. */
    fun isSuccess(): Boolean = code == RxSchedulers.SUCCESS_CODE
}
