/*
 * Runs a router URL either now or after a delay. A null or empty url does nothing.
 */
package com.calmevel.zhwmodule.utils

import android.content.Context
import android.text.TextUtils
import com.blankj.utilcode.util.ThreadUtils
import com.calmevel.router.RouterManage

class RouterUtils {
    companion object {

        @JvmStatic
        fun delayExecuteRouter(context: Context, url: String?, delay: String?) {
            try {
                if (!TextUtils.isEmpty(url)) {
                    // delay is in milliseconds. Null or "0" runs at once on the calling thread,
                    // and "500" runs on the UI thread 500 ms later. Non-numeric text throws into
                    // the catch, so nothing runs.
                    val delayLong = (delay ?: "0").toLong()
                    if (delayLong > 0) {
                        ThreadUtils.runOnUiThreadDelayed({ RouterManage.executeRouter(context, url) }, delayLong)
                    } else {
                        RouterManage.executeRouter(context, url)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
