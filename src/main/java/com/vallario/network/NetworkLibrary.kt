package com.vallario.network

import com.google.gson.Gson
import com.vallario.network.handler.BaseRequestResultHandler
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

/**
 * Settings of the coroutine network library: the default base URL, extra hosts by key (for
 * example "ZHW_HOST"), the interceptors and the result handler.
 *
 * A base URL is resolved in this order: the system property `zhzx.api.baseUrl` (per host:
 * `zhzx.api.host.<KEY>`, falling back to `zhzx.api.baseUrl`), then the URL given to [init], then
 * [DEFAULT_BASE_URL]. Runs and tests set the property to the local stand-in server.
 */
object NetworkLibrary {

    const val BASE_URL_PROPERTY = "zhzx.api.baseUrl"
    const val HOST_PROPERTY_PREFIX = "zhzx.api.host."
    const val DEFAULT_BASE_URL = "https://api-game.example/"

    private var configuredBaseUrl: String? = null
    private val configuredHosts = HashMap<String, String>()
    private val interceptors = ArrayList<Interceptor>()

    /**
     * Volatile for the double-checked build in getOkhttpClient. A reader outside the lock sees
     * either null or a fully built client.
     */
    @Volatile
    private var client: OkHttpClient? = null
    /**
     * Keyed by the resolved base URL, so host keys that resolve to the same URL share one
     * Retrofit.
     */
    private val retrofits = ConcurrentHashMap<String, Retrofit>()
    private val services = ConcurrentHashMap<String, Any>()

    var resultHandler: BaseRequestResultHandler? = null
        private set

    val gson: Gson = Gson()

    /**
     * Called once by the app's start. Calling it again replaces the settings and drops the
     * services built so far.
     */
    @JvmStatic
    @JvmOverloads
    fun init(
        baseUrl: String?,
        hosts: Map<String, String> = emptyMap(),
        interceptors: List<Interceptor> = emptyList(),
        resultHandler: BaseRequestResultHandler? = null,
    ) {
        // Settings and caches are reset together, so services built with the old URLs or
        // interceptors are rebuilt on next use.
        synchronized(this) {
            configuredBaseUrl = baseUrl
            configuredHosts.clear()
            configuredHosts.putAll(hosts)
            this.interceptors.clear()
            this.interceptors.addAll(interceptors)
            this.resultHandler = resultHandler
            client = null
            retrofits.clear()
            services.clear()
        }
    }

    /** The shared client, with the registered interceptors. */
    @JvmStatic
    fun getOkhttpClient(): OkHttpClient {
        // Fast path without the lock. The second check inside the lock keeps racing threads from
        // building two clients.
        client?.let { return it }
        synchronized(this) {
            client?.let { return it }
            val builder = OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
            // Interceptors are read only when the client is built. New ones take effect only
            // through init, which drops the client.
            interceptors.forEach { builder.addInterceptor(it) }
            return builder.build().also { client = it }
        }
    }

    /** The base URL for a host key; null or an unknown key gives the default base URL. */
    @JvmStatic
    fun baseUrl(hostKey: String? = null): String {
        // A per-host property beats the global one, and any property beats the values given to
        // init. Blank properties are ignored.
        val url = hostKey?.let { System.getProperty(HOST_PROPERTY_PREFIX + it) }?.takeIf { it.isNotBlank() }
            ?: System.getProperty(BASE_URL_PROPERTY)?.takeIf { it.isNotBlank() }
            ?: hostKey?.let { configuredHosts[it] }
            ?: configuredBaseUrl
            ?: DEFAULT_BASE_URL
        // Retrofit rejects a base URL without a trailing slash, so one is added: ".../api" becomes
        // ".../api/".
        return if (url.endsWith("/")) url else "$url/"
    }

    internal fun retrofit(hostKey: String?): Retrofit {
        val url = baseUrl(hostKey)
        return retrofits.getOrPut(url) {
            Retrofit.Builder()
                .baseUrl(url)
                .client(getOkhttpClient())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
        }
    }

    /** One service proxy per (host URL, interface). */
    @Suppress("UNCHECKED_CAST")
    internal fun <T> service(hostKey: String?, service: Class<T>): T {
        val url = baseUrl(hostKey)
        // The key joins the URL and the interface name, so each interface gets one proxy per host.
        // The unchecked cast holds because the key fixes the class.
        return services.getOrPut(url + "|" + service.name) { retrofit(hostKey).create(service) as Any } as T
    }
}
