package com.vallario.network.data

/**
 * The common shape of every server answer the network library hands to its request DSL and
 * result handlers: code, message, success flag and time from [BaseResult], plus the typed
 * payload. Each backend's response class maps its own JSON fields onto these accessors.
 */
abstract class BaseResponseBean<out T> : BaseResult() {

    /** The payload, or null when the answer carries none. */
    abstract fun getBody(): T?
}
