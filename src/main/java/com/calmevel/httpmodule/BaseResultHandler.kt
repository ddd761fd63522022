/*
 * Lets callers handle server error codes; tip defaults to true.
 */
package com.calmevel.httpmodule

/**
 * 服务器code错误处理接口,调用init的时候，可以添实现接口的error，方便统一处理错误
 */
interface BaseResultHandler {
    fun handlerError(code: Int, msg: String, tip: Boolean? = true)
}
