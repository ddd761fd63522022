package com.tencent.bugly.proguard

/**
 * Handlers get a record plus zero or more extra string arguments.
 */
interface Handler2 {
    /**
     * Handles a log record.
     * @param record The log record to handle
     */
    fun handle(record: LogRecord, vararg args: String)
}
