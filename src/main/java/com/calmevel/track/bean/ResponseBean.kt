/*
 * Adapts the tracking server's string status code to BaseResponseBean. Success means the code is
 * "0", and the other accessors return fixed empty values.
 */
package com.calmevel.track.bean

import androidx.annotation.Keep
import com.vallario.network.data.BaseResponseBean

@Keep
class ResponseBean<out T> : BaseResponseBean<T?>() {
    private var code: String? = ""

    override fun isSucceed(): Boolean {
        return code == "0"
    }

    override fun getCode(): Int {
        // A null code becomes -1, and a code of "0" becomes 0.
        return (code ?: "-1").toInt()
    }

    override fun getMessage(): String? {
        return ""
    }

    override fun getBody(): T? {
        return null
    }

    override fun getTimestamp(): Long {
        return 0L
    }
}
