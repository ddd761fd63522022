/*
 * Contract for reporting a message, either with one cost value or with a start and end time.
 */
package com.tencent.bugly.proguard

interface aj {
    fun a(message: String, cost: Long)

    fun a(message: String, start: Long, end: Long)
}
