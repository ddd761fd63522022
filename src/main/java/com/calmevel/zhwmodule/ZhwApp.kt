package com.calmevel.zhwmodule

import android.app.Application
import android.os.Build
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.Utils

/**
 * Process-wide handles of the ZHW (game-launch) module: the application and the User-Agent sent
 * with the module's HTTP requests.
 */
object ZhwApp {
    /** The running application, as registered with utilcode's [Utils.init]. */
    @JvmStatic
    val mApplication: Application
        get() = Utils.getApp()

    /** The system's HTTP agent followed by this app's package and version. */
    @JvmStatic
    val mUserAgent: String by lazy {
        // http.agent may be unset, so a Dalvik-style agent is built from the release and the
        // model. This is computed once per process, then followed by a space and
        // package/versionName.
        val system = System.getProperty("http.agent") ?: "Dalvik (Linux; U; Android ${Build.VERSION.RELEASE}; ${Build.MODEL})"
        "$system ${AppUtils.getAppPackageName()}/${AppUtils.getAppVersionName()}"
    }
}
