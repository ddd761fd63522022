/*
 * Generic response wrapper with a token, status code, description and typed data payload.
 */
package com.calmevel.cloud.game.bean

import androidx.annotation.Keep

@Keep
class NetworkData<T> {
    /**
     * Only the exact code "0" counts as success. A null code is treated as "" and fails.
     */
    fun isSucceed(): Boolean {
        return (code ?: "") == "0" //成功
    }

    var token: String? = null
    var code: String? = null

    //描述
    var desc: String? = null

    //数据
    var data: T? = null
}
