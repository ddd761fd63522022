package com.calmevel.httpmodule

import android.util.Log
import com.google.gson.Gson
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okio.Buffer
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

/**
 * The Rx network stack: one OkHttp client built from the [HttpConfigBuilder] given to [init], and
 * Retrofit instances for the app's server ([sRetrofit]), the ZHW server ([SZHWRetrofit]) and the
 * behaviour capture server ([getCaptureService]).
 *
 * Base URLs are settings: the system property `zhzx.api.baseUrl` (and optionally
 * `zhzx.api.zhwUrl`, `zhzx.api.captureUrl`), falling back to [DEFAULT_BASE_URL]. Runs and tests set
 * the property to the local stand-in server.
 */
object HttpManager {

    const val BASE_URL_PROPERTY = "zhzx.api.baseUrl"
    const val ZHW_URL_PROPERTY = "zhzx.api.zhwUrl"
    const val CAPTURE_URL_PROPERTY = "zhzx.api.captureUrl"
    const val DEFAULT_BASE_URL = "https://api-game.example/"

    /**
     * These fields are read without the lock in the double-checked getters and written only under
     * synchronized(this).
     */
    @Volatile
    private var config: HttpConfigBuilder = HttpConfigBuilder()

    @Volatile
    private var client: OkHttpClient? = null

    @Volatile
    private var retrofit: Retrofit? = null

    @Volatile
    private var zhwRetrofit: Retrofit? = null

    @Volatile
    private var captureRetrofit: Retrofit? = null

    /**
     * Kept apart from cacheMap, so the same interface can be cached once per host.
     */
    private val captureCache = ConcurrentHashMap<Class<*>, Any>()

    val gson: Gson = Gson()

    /** Services of [sRetrofit] by interface, shared by every caller. */
    @JvmField
    val cacheMap: MutableMap<Class<*>, Any> = ConcurrentHashMap()

    /** The handler for refused answers and failures, from the builder. */
    val resultHandler: BaseResultHandler?
        get() = config.resultHandler

    /** Applies the builder's settings and drops the services built with the previous ones. */
    @JvmStatic
    fun init(builder: HttpConfigBuilder) {
        // Uses the same lock as the lazy getters, so no getter can store a client or Retrofit
        // built from the old builder after this reset.
        synchronized(this) {
            config = builder
            client = null
            retrofit = null
            zhwRetrofit = null
            captureRetrofit = null
            // Cached services hold the old Retrofit and client, so they are dropped as well;
            // otherwise getService would keep returning them.
            cacheMap.clear()
            captureCache.clear()
        }
    }

    @JvmStatic
    fun baseUrl(): String = normalize(property(BASE_URL_PROPERTY) ?: DEFAULT_BASE_URL)

    /**
     * Falls back to the app server's URL when the property is unset or blank.
     */
    @JvmStatic
    fun zhwBaseUrl(): String = normalize(property(ZHW_URL_PROPERTY) ?: baseUrl())

    @JvmStatic
    fun captureBaseUrl(): String = normalize(property(CAPTURE_URL_PROPERTY) ?: baseUrl())

    /**
     * A blank property counts as unset, so "" or "  " falls back to the default.
     */
    private fun property(name: String): String? = System.getProperty(name)?.takeIf { it.isNotBlank() }

    private fun normalize(url: String) = if (url.endsWith("/")) url else "$url/"

    /** The client with the builder's interceptors (in order) and its logging. */
    @JvmStatic
    val okHttpClient: OkHttpClient
        get() = client ?: synchronized(this) { client ?: newClientBuilder().build().also { client = it } }

    /** A fresh builder with the same settings, for the download engine. */
    @JvmStatic
    val downloadHttpBuild: OkHttpClient.Builder
        get() = okHttpClient.newBuilder()

    private fun newClientBuilder(): OkHttpClient.Builder {
        val c = config
        val builder = OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .writeTimeout(20, TimeUnit.SECONDS)
        // Application interceptors run in the order they are added, so both logs see the request
        // as the builder's interceptors left it, for example with headers they added.
        c.interceptors.forEach { builder.addInterceptor(it) }
        if (c.isOpenCurlLog) builder.addInterceptor(curlLogger(c.curlLogcatTag))
        if (c.isOpenLog) builder.addInterceptor(logger(c.logcatTag))
        return builder
    }

    /**
     * All three Retrofits share okHttpClient, and with it one connection pool and one interceptor
     * chain.
     */
    private fun newRetrofit(url: String): Retrofit = Retrofit.Builder()
        .baseUrl(url)
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create(gson))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()

    /** Retrofit on the app's server. */
    @JvmStatic
    val sRetrofit: Retrofit
        get() = retrofit ?: synchronized(this) { retrofit ?: newRetrofit(baseUrl()).also { retrofit = it } }

    /** Retrofit on the ZHW server. */
    @JvmStatic
    val SZHWRetrofit: Retrofit
        get() = zhwRetrofit ?: synchronized(this) { zhwRetrofit ?: newRetrofit(zhwBaseUrl()).also { zhwRetrofit = it } }

    private val sCaptureRetrofit: Retrofit
        get() = captureRetrofit
            ?: synchronized(this) { captureRetrofit ?: newRetrofit(captureBaseUrl()).also { captureRetrofit = it } }

    /** The shared service of [sRetrofit] for an interface. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun <T> getService(service: Class<T>): T = cacheMap.getOrPut(service) { sRetrofit.create(service) as Any } as T

    /** Same as [getService]. */
    @JvmStatic
    fun <T> service(service: Class<T>): T = getService(service)

    /** The service on the behaviour capture server. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun <T> getCaptureService(service: Class<T>): T =
        captureCache.getOrPut(service) { sCaptureRetrofit.create(service) as Any } as T

    private fun logger(tag: String) = Interceptor { chain ->
        val request = chain.request()
        // The time covers the rest of the chain, network included; e.g. 250_000_000 ns is logged
        // as 250 ms.
        val start = System.nanoTime()
        val response = chain.proceed(request)
        Log.d(tag, "${request.method} ${request.url} -> ${response.code} (${(System.nanoTime() - start) / 1_000_000} ms)")
        response
    }

    private fun curlLogger(tag: String) = Interceptor { chain ->
        val request = chain.request()
        val curl = StringBuilder("curl -X ").append(request.method)
        // One -H per header, with each value in double quotes exactly as sent.
        for (i in 0 until request.headers.size) {
            curl.append(" -H \"").append(request.headers.name(i)).append(": ").append(request.headers.value(i)).append('"')
        }
        request.body?.let { body ->
            val buffer = Buffer()
            // The body is copied into a buffer and read as UTF-8 for the log, then the request is
            // sent on unchanged.
            body.writeTo(buffer)
            curl.append(" -d '").append(buffer.readUtf8()).append('\'')
        }
        curl.append(" \"").append(request.url).append('"')
        Log.d(tag, curl.toString())
        chain.proceed(request)
    }
}
