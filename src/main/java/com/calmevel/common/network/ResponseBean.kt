package com.calmevel.common.network

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.vallario.network.data.BaseResponseBean

/**
 * The server's answer {code, msg, data, timestamp} as returned by the suspend Retrofit services;
 * code 0 means success. Read it through the BaseResponseBean accessors (code, message, body,
 * isSucceed) or the fields msg and data.
 */
@Keep
class ResponseBean<T> : BaseResponseBean<T>() {
    /**
     * Defaults to -1, so a response without code never counts as success.
     */
    @SerializedName("code")
    private var resultCode: Int = -1

    var msg: String? = null

    var data: T? = null

    /**
     * A missing timestamp reads as 0.
     */
    @SerializedName("timestamp")
    private var serverTime: Long = 0

    /** The payload (same as getBody()). */
    val body: T?
        @JvmName("bodyValue") get() = data

    /**
     * Only code 0 counts as success; msg and data may still be set on failure.
     */
    override fun isSucceed(): Boolean = resultCode == 0

    override fun getCode(): Int = resultCode

    override fun getMessage(): String? = msg

    override fun getBody(): T? = data

    override fun getTimestamp(): Long = serverTime
}
