package com.vallario.expand

import kotlinx.coroutines.CancellableContinuation

/**
 * Runs [block] and swallows (logs) any exception it throws, for work whose failure must not reach
 * the caller, e.g. view access after the view is gone.
 */
inline fun safetyExecute(block: () -> Unit) {
    // Catches Exception only, so Errors still propagate. A CancellationException thrown in block
    // is swallowed too.
    try {
        block()
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/** Function form of [CancellableContinuation.safeResume]: resumes only an active continuation. */
fun <T> safeResume(continuation: CancellableContinuation<T>, value: T) {
    continuation.safeResume(value)
}
