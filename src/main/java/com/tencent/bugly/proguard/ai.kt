/*
 * Contract for a frame callback that reports whether it is open and takes a frame time in
 * nanoseconds.
 */
package com.tencent.bugly.proguard

interface ai {
    fun isOpen(): Boolean

    fun doFrame(frameTimeNanos: Long)
}
