/*
 * Shows a short Toast using the context taken from CloudGameSDK.mContext; nothing is shown when
 * that context is gone or the message is null.
 */
package com.calmevel.cloud.game.utils

import android.widget.Toast
import com.calmevel.cloud.game.CloudGameSDK

class ToastUtils {
    companion object {
        fun toast(msg: String?) {
            val context = CloudGameSDK.mContext?.get()
            if (context == null || msg == null) {
                return
            }
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
        }
    }
}
