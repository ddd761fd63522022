package com.game.proxy.utils

import android.util.Log

import com.game.proxy.GameProxy

/**
 * The proxy's log: debug lines only in debug mode, errors always; both are handed to the SDK event
 * listener as well.
 */
object LogUtils {

    /**
     * Errors are logged whatever the debug flag says, and still reach the SDK listener when one is
     * set.
     */
    fun log(tag: String, msg: String) {
        if (GameProxy.isDebugModel.get()) {
            Log.d(tag, msg)
            GameProxy.sdkEvent?.log("$tag: $msg")
        }
    }

    fun loge(tag: String, msg: String) {
        Log.e(tag, msg)
        GameProxy.sdkEvent?.log("$tag: $msg")
    }
}
