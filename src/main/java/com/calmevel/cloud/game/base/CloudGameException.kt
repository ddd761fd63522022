/*
 * Exception that carries a numeric errorCode alongside its message. The companion holds the known
 * code values 1 to 4.
 */
package com.calmevel.cloud.game.base

import androidx.annotation.Keep

@Keep
class CloudGameException(var errorCode: Int,message: String): Exception(message) {
    companion object {
        var INIT_ERROR_CODE = 1
        var NO_FILE_ERROR = 2
        var FIND_FILE_ERROR = 3
        var NO_PERMISSION_ERROR = 4
    }
}
