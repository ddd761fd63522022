/*
 * Wraps a possibly null SharedPreferences editor so that puts go to it directly, while commit
 * hands the write to AsyncExecutor as a CommitTask and reports true at once, whatever the later
 * outcome.
 */
package com.tencent.bugly.proguard

import android.content.SharedPreferences

class SharedPrefsEditor(@JvmField val editor: SharedPreferences.Editor?) {
    fun commit(): Boolean {
        // the actual commit runs asynchronously
        this.editor?.apply {
            AsyncExecutor.post(CommitTask(this), 0L)
        }

        return true
    }

    fun putInt(key: String, value: Int): SharedPrefsEditor {
        editor?.apply {
            putInt(key, value)
        }
        return this
    }

    inner class CommitTask(private val editor: SharedPreferences.Editor) : Runnable {
        override fun run() {
            try {
                // Exceptions are logged rather than thrown, since no caller waits on this result.
                editor.commit()
            } catch (t: Exception) {
                RMonitorLogger.e(TAG, t)
            }
        }
    }

    companion object {
        private const val TAG = "RMonitor_common_AsyncSPEditor"
    }

}
