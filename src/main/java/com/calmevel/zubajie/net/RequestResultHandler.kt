/*
 * Sends each response body's code and message to a lazily created RequestApiExceptionHandler, with
 * a null message passed as an empty string. Business and other exceptions are received but trigger
 * no action.
 */
package com.calmevel.zubajie.net

import com.vallario.network.data.BaseResponseBean
import com.vallario.network.exception.ApiRequestException
import com.vallario.network.handler.BaseRequestResultHandler

class RequestResultHandler : BaseRequestResultHandler {

    private val mRequestApiExceptionHandler: RequestApiExceptionHandler by lazy {
        RequestApiExceptionHandler()
    }

    override fun onData(data: BaseResponseBean<*>, showError: Boolean) {
        mRequestApiExceptionHandler.handlerError(data.code, data.message ?: "", showError)
    }

    override fun onBusinessException(exception: ApiRequestException) {
    }

    override fun onException(throwable: Throwable) {
    }
}
