/*
 * Writes SDK messages to Logcat under one fixed tag, at info level through log and at error level
 * through loge; a null message is dropped without logging.
 */
package com.calmevel.cloud.game.utils

import android.util.Log

class LogcatUtils {
    companion object {
        private val TAG = "CloudGameSDK"

        fun log(msg: String?) {
            if (msg == null) {
                return
            }
            Log.i(TAG,msg!!)
        }
        fun loge(msg:String?){
            if (msg==null){
                return
            }
            Log.e(TAG,msg!!)
        }
    }
}
