package com.vallario.network.request

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.vallario.network.NetworkLibrary
import com.vallario.network.data.BaseResponseBean
import com.vallario.network.dsl.NetworkRequestDsl
import com.vallario.network.exception.ApiRequestException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Entry point of the coroutine network library: builds Retrofit services for the default host or
 * a named one, and runs requests described with [NetworkRequestDsl].
 */
object ApiRequest {

    /** Scope for requests that have no owner: lives as long as the process, delivers on main. */
    @get:JvmName("defaultScopeValue")
    val defaultScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    fun getDefaultScope(): CoroutineScope = defaultScope

    /** A service on the default base URL. */
    fun <T> getDefaultApiService(service: Class<T>): T = NetworkLibrary.service(null, service)

    /** A service on the host registered under [hostKey] (for example "ZHW_HOST"). */
    fun <T> getApiService(hostKey: String, service: Class<T>): T = NetworkLibrary.service(hostKey, service)

    /** Runs the request on the default scope. */
    fun <T> safeApiRequest(dsl: NetworkRequestDsl<T>.() -> Unit): Job = safeApiRequest(null, dsl)

    /**
     * Runs the request on the owner's scope: a ViewModel's viewModelScope, a CoroutineScope itself,
     * otherwise the default scope.
     */
    fun <T> safeApiRequest(owner: Any?, dsl: NetworkRequestDsl<T>.() -> Unit): Job {
        // The DSL block runs now, on the caller's thread; only the request itself is launched.
        val request = NetworkRequestDsl<T>().apply(dsl)
        // Clearing a ViewModel cancels its requests. With no owner, a request runs until it ends.
        val scope = when (owner) {
            is ViewModel -> owner.viewModelScope
            is CoroutineScope -> owner
            else -> defaultScope
        }
        return scope.launch { execute(request) }
    }

    private suspend fun <T> execute(request: NetworkRequestDsl<T>) {
        val handler = NetworkLibrary.resultHandler
        // Runs on the scope's dispatcher, before the switch to IO.
        request.loading?.invoke()
        try {
            val response: BaseResponseBean<out T>?
            try {
                // api takes precedence over custom. With neither set, the result is null and the
                // request fails as an empty response.
                response = withContext(Dispatchers.IO) { (request.api ?: request.custom)?.invoke() }
            } catch (e: CancellationException) {
                throw e
            } catch (t: Throwable) {
                handler?.onException(t)
                request.failed?.invoke(ApiRequestException.NETWORK_ERROR_TIPS, ApiRequestException.NETWORK_ERROR_CODE)
                return
            }
            // Reported to onException as an ApiRequestException, and to onFailed with
            // EMPTY_RESPONSE_CODE.
            if (response == null) {
                handler?.onException(ApiRequestException(ApiRequestException.EMPTY_RESPONSE_CODE, ApiRequestException.EMPTY_RESPONSE_TIPS))
                request.failed?.invoke(ApiRequestException.EMPTY_RESPONSE_TIPS, ApiRequestException.EMPTY_RESPONSE_CODE)
                return
            }
            // onData sees every answer that arrived, refused ones too, before the success check.
            handler?.onData(response, request.showToast)
            if (!response.isSucceed) {
                handler?.onBusinessException(ApiRequestException(response.code, response.message))
                request.failed?.invoke(response.message, response.code)
                return
            }
            var body: T? = response.getBody()
            // Runs on IO with the answer as receiver. Its return value replaces the payload.
            request.beforeHandler?.let { before ->
                body = withContext(Dispatchers.IO) { before.invoke(response, body) }
            }
            // Copied into a val because body is a var captured by a lambda and cannot be
            // smart-cast.
            val data = body
            if (data != null) request.success?.invoke(data) else request.successEmpty?.invoke()
            request.successEmptyData?.invoke(data)
            // Runs after the success callbacks. If it throws, only onException is called: neither
            // onFailed nor onCustomHandlerComplete runs.
            request.customHandler?.let { custom ->
                val result = try {
                    withContext(Dispatchers.IO) { custom.invoke(data) }
                } catch (e: CancellationException) {
                    throw e
                } catch (t: Throwable) {
                    handler?.onException(t)
                    return
                }
                request.customHandlerComplete?.invoke(result)
            }
        } finally {
            // Runs on every exit, including early returns, failures and cancellation.
            request.hideLoading?.invoke()
        }
    }

    /** The payload of a successful answer; null when refused, empty or failed (reported to the handler). */
    suspend fun <T> safeApiRequestAwait(block: suspend () -> BaseResponseBean<out T>?): T? {
        // Refused answers were already reported by safeRequestAwait; here they only become null.
        val response = safeRequestAwait(block) ?: return null
        return if (response.isSucceed) response.getBody() else null
    }

    /** The whole answer, or null when the request failed on the way (reported to the handler). */
    suspend fun <R : BaseResponseBean<*>> safeRequestAwait(block: suspend () -> R?): R? {
        return try {
            val response = apiRequestAwait(block)
            if (response != null) {
                // showError is always false here, so awaited requests never ask the handler to
                // show a refusal.
                NetworkLibrary.resultHandler?.onData(response, false)
                if (!response.isSucceed) {
                    NetworkLibrary.resultHandler?.onBusinessException(ApiRequestException(response.code, response.message))
                }
            }
            response
        } catch (e: CancellationException) {
            throw e
        } catch (t: Throwable) {
            NetworkLibrary.resultHandler?.onException(t)
            null
        }
    }

    /** The whole answer, fetched on the IO dispatcher; failures are thrown to the caller. */
    suspend fun <R> apiRequestAwait(block: suspend () -> R?): R? = withContext(Dispatchers.IO) { block() }
}
