/*
 * Resumes a cancellable continuation only while it is active, and logs and swallows any exception
 * thrown by resume.
 */
package com.vallario.expand

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

inline fun <T> CancellableContinuation<T>.safeResume(value: T) {
    if (isActive) {
        try {
            this.resume(value)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
