/*
 * Kills the given package's background processes through the ActivityManager from
 * ZhwApp.mApplication. A null service lookup throws at the !!.
 */
package com.calmevel.zhwmodule.utils

import android.app.ActivityManager
import android.content.Context
import com.calmevel.zhwmodule.ZhwApp

class ProcessUtils {
    companion object {

        fun killSmobaProcess(packageName: String) {
            val activityManager = ZhwApp.mApplication.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?
            activityManager!!.killBackgroundProcesses(packageName)
        }

    }
}
