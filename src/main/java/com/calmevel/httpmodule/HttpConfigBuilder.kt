/*
 * Collects HTTP settings through chained setters that each return the builder, and init passes the
 * whole builder to HttpManager.init, which reads the internal fields. By default, normal logging
 * is on under tag OkHttp and curl logging is off.
 */
package com.calmevel.httpmodule

import okhttp3.Interceptor

class HttpConfigBuilder() {
    /**
     * Stays null unless setResultHandler is called.
     */
    internal var resultHandler: BaseResultHandler? = null
    internal var isOpenCurlLog = false
    internal var isOpenLog = true
    internal var logcatTag = "OkHttp"
    internal var curlLogcatTag = "Curl"
    /**
     * Interceptors are kept in the order they are added, and adding the same one twice keeps both.
     */
    internal val interceptors = ArrayList<Interceptor>()

    fun setCurlLogcatTag(tag: String): HttpConfigBuilder {
        this.curlLogcatTag = tag
        return this
    }

    fun setLogcatTag(tag: String): HttpConfigBuilder {
        this.logcatTag = tag
        return this
    }

    fun setOpenLog(openLog: Boolean): HttpConfigBuilder {
        this.isOpenLog = openLog
        return this
    }

    fun addInterceptor(interceptor: Interceptor): HttpConfigBuilder {
        this.interceptors.add(interceptor)
        return this
    }

    fun setOpenCurlLog(isOpenCurlLog: Boolean): HttpConfigBuilder {
        this.isOpenCurlLog = isOpenCurlLog
        return this
    }

    fun setResultHandler(resultHandler: BaseResultHandler): HttpConfigBuilder {
        this.resultHandler = resultHandler
        return this
    }

    fun init() {
        HttpManager.init(this)
    }
}
