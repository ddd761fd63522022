package com.vallario.network.expand

import com.vallario.network.dsl.NetworkRequestDsl
import com.vallario.network.request.ApiRequest
import kotlinx.coroutines.Job

/** Shorthands for [ApiRequest], for use inside view models and views. */

fun <T> safeApiRequest(dsl: NetworkRequestDsl<T>.() -> Unit): Job = ApiRequest.safeApiRequest(dsl)

/** Runs on the owner's scope (see [ApiRequest.safeApiRequest]). */
fun <T> safeApiRequest(owner: Any?, dsl: NetworkRequestDsl<T>.() -> Unit): Job = ApiRequest.safeApiRequest(owner, dsl)

/**
 * Services are cached per base URL and interface, so repeated calls return the same proxy.
 */
fun <T> getDefaultApiService(service: Class<T>): T = ApiRequest.getDefaultApiService(service)

/** The owner is accepted for symmetry with safeApiRequest(owner); services are shared. */
@Suppress("UNUSED_PARAMETER")
fun <T> getDefaultApiService(owner: Any?, service: Class<T>): T = ApiRequest.getDefaultApiService(service)

/**
 * Reified form: getDefaultApiService<Api>() passes Api::class.java.
 */
inline fun <reified T> getDefaultApiService(): T = ApiRequest.getDefaultApiService(T::class.java)

/**
 * An unknown hostKey resolves to the default base URL rather than failing.
 */
fun <T> getApiService(hostKey: String, service: Class<T>): T = ApiRequest.getApiService(hostKey, service)
