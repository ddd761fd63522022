package com.vallario.network.handler

import com.vallario.network.data.BaseResponseBean
import com.vallario.network.exception.ApiRequestException

/**
 * App-wide hook for the results of DSL requests, registered through NetworkLibrary.init.
 */
interface BaseRequestResultHandler {
    /** Every answer that arrived, successful or not; showError is the request's showToast flag. */
    fun onData(data: BaseResponseBean<*>, showError: Boolean)

    /** An answer whose code is not a success. */
    fun onBusinessException(exception: ApiRequestException)

    /** The request failed before an answer arrived (no connection, dropped connection, bad JSON). */
    fun onException(throwable: Throwable)
}
