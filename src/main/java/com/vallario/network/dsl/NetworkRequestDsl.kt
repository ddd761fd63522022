package com.vallario.network.dsl

import com.vallario.network.data.BaseResponseBean

/**
 * The description of one request for ApiRequest.safeApiRequest: where the answer comes from
 * ([api], [setApi] or [custom]) and what to do with it. Callbacks run on the main thread, except
 * [onBeforeHandler], which runs on the IO dispatcher before delivery and may replace the payload.
 */
class NetworkRequestDsl<T> {

    /** The call to the server (a suspend Retrofit method). */
    @set:JvmName("assignApi")
    var api: (suspend () -> BaseResponseBean<out T>?)? = null

    /** Any other source of an answer, used when [api] is not set. */
    var custom: (suspend () -> BaseResponseBean<out T>?)? = null

    /** Passed to the result handler: whether a refused request should be shown to the user. */
    var showToast: Boolean = true

    /**
     * Set through the functions below and read by ApiRequest when the request runs.
     */
    internal var beforeHandler: (suspend BaseResponseBean<out T>.(T?) -> T?)? = null
    /**
     * On success exactly one of success or successEmpty runs, depending on whether the payload is
     * null. successEmptyData runs after it either way.
     */
    internal var success: ((T) -> Unit)? = null
    internal var successEmpty: (() -> Unit)? = null
    internal var successEmptyData: ((T?) -> Unit)? = null
    internal var failed: ((String?, Int?) -> Unit)? = null
    internal var loading: (() -> Unit)? = null
    internal var hideLoading: (() -> Unit)? = null
    internal var customHandler: (suspend (T?) -> Any?)? = null
    internal var customHandlerComplete: ((Any?) -> Unit)? = null

    /**
     * The property setter is renamed assignApi on the JVM, so this function can keep the name
     * setApi without a signature clash.
     */
    fun setApi(block: suspend () -> BaseResponseBean<out T>?) {
        api = block
    }

    /** Runs before delivery with the answer as receiver; its result is what gets delivered. */
    fun onBeforeHandler(block: suspend BaseResponseBean<out T>.(T?) -> T?) {
        // If the block returns null, the success is delivered through onSuccessEmpty instead of
        // onSuccess.
        beforeHandler = block
    }

    /** Success with a payload. */
    fun onSuccess(block: (T) -> Unit) {
        success = block
    }

    /** Success without a payload. */
    fun onSuccessEmpty(block: () -> Unit) {
        successEmpty = block
    }

    /** Every success, with the payload or null. */
    fun onSuccessEmptyData(block: (T?) -> Unit) {
        successEmptyData = block
    }

    /** Refused by the server (its message and code) or failed on the way (a tip and a negative code). */
    fun onFailed(block: (String?, Int?) -> Unit) {
        failed = block
    }

    /** Before the request is sent. */
    fun onLoading(block: () -> Unit) {
        loading = block
    }

    /** After the request ended, whatever the outcome. */
    fun onHideLoading(block: () -> Unit) {
        hideLoading = block
    }

    /**
     * After a success has been delivered, runs on the IO dispatcher with the payload (it may make
     * further requests); its result goes to [onCustomHandlerComplete].
     */
    fun onCustomHandler(block: suspend (T?) -> Any?) {
        customHandler = block
    }

    /** On the main thread with what [onCustomHandler] returned (not called if it threw). */
    fun onCustomHandlerComplete(block: (Any?) -> Unit) {
        customHandlerComplete = block
    }
}
