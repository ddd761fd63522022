package com.tencent.bugly.proguard

import android.text.TextUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Ring buffer for storing timestamped switch logs.
 */
class LogRing {
    @JvmField
    val logBuffer: Array<String> = Array(LOG_BUFFER_SIZE) { "" }
    @JvmField
    var writeIndex = 0
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault())

    /**
     * Appends a log message to the ring buffer.
     * @param message The log message to append
     */
    private fun appendLog(message: String) {
        // The slot is writeIndex mod 30, so after 30 entries the oldest entry is overwritten.
        logBuffer[writeIndex % LOG_BUFFER_SIZE] = message
        // On Int overflow the index is folded back to non-negative, e.g. Int.MIN_VALUE % 30 is -8,
        // giving 22.
        writeIndex = (writeIndex + 1).let { if (it < 0) (it % LOG_BUFFER_SIZE) + LOG_BUFFER_SIZE else it }
    }

    /**
     * Logs an event with from and to states.
     * @param from The source state
     * @param to The destination state
     */
    fun logEvent(from: String, to: String) {
        val timestamp = dateFormat.format(Date())
        // An empty from produces the "app switch to" form.
        val message = if (TextUtils.isEmpty(from)) {
            "$timestamp app switch to $to"
        } else {
            "$timestamp $from $to"
        }
        appendLog(message)
    }

    companion object {
        private const val LOG_BUFFER_SIZE = 30
    }
}
