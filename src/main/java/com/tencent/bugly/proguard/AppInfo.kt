/*
 * Keeps process-wide app details in companion state: an app label looked up once through the
 * package manager and then reused, and a snapshot pairing the last PSS reading with when it was
 * taken. getMemoryUsage serves memory figures from that snapshot, refreshing it at most once per
 * ten seconds and returning bytes.
 */
package com.tencent.bugly.proguard

import android.content.Context
import android.os.Debug
import android.text.TextUtils

class AppInfo {
    class MemorySnapshot {
        var lastUpdateTime = 0L
        var pssKb = 0L
    }
    companion object {
        private const val TAG = "RMonitor_common_AppInfo"

        private var appName = ""
        private var memorySnapshot = MemorySnapshot()

        @JvmStatic
        fun getProcessName(context: Context?): String {
            return ProcessUtil.getProcessName(context)
        }

        fun setAppName(name: String) {
            appName = name
        }

        fun getAppName(): String {
            return appName
        }

        fun getMemorySnapshot(): MemorySnapshot {
            return memorySnapshot
        }

        @JvmStatic
        fun getMemoryUsage(): Long {
            try {
                val now = System.currentTimeMillis()
                // reuse the cached value for up to 10 seconds
                if (now - memorySnapshot.lastUpdateTime < 10 * 1000) {
                    return memorySnapshot.pssKb * 1024
                }
                // The timestamp is set before reading, so if Debug.getPss throws, calls in the
                // next ten seconds return the previous pssKb.
                memorySnapshot.lastUpdateTime = now
                memorySnapshot.pssKb = Debug.getPss() // in kB
                // Converts kB to bytes, e.g. 2048 kB gives 2097152.
                return memorySnapshot.pssKb * 1024
            } catch (e: Exception) {
                RMonitorLogger.e(TAG, e)
            }
            return 0L
        }

        @JvmStatic
        fun getAppName(context: Context?): String {
            if (!TextUtils.isEmpty(getAppName())) {
                return getAppName()
            }
            var name: CharSequence? = null
            try {
                if (null != context) {
                    val packageInfo = context.applicationInfo
                    name = context.packageManager.getApplicationLabel(packageInfo)
                }
            } catch (e: Throwable) {
                RMonitorLogger.e(TAG, e)
            }
            // A null context or a failed lookup stores an empty name, so the next call tries the
            // lookup again.
            setAppName(name?.toString() ?: "")
            RMonitorLogger.d(TAG, "getAppName, name: ${getAppName()}")
            return getAppName()
        }
    }
}
