/*
 * On Android 9 and later, gives each process whose name differs from the package name its own
 * WebView data directory, with the process name as the suffix. The main process keeps the default
 * directory.
 */
package com.calmevel.zubajie.utils

import android.content.Context
import android.os.Build
import android.webkit.WebView

import androidx.annotation.Keep

import com.blankj.utilcode.util.ProcessUtils

@Keep
class WebViewUtils {
    /**
     * 解决Android 9.0 webdata冲突的问题
     */
    companion object {
        @JvmStatic
        fun fixBug(context: Context) {
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    if (context.packageName != ProcessUtils.getCurrentProcessName()) {
                        // This must run before any WebView is created in the process, or the
                        // platform throws. The catch below only prints that failure.
                        WebView.setDataDirectorySuffix(ProcessUtils.getCurrentProcessName())
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
