package com.calmevel.cloud.game.expand

/**
 * Runs [block] and swallows (logs) any exception it throws, for UI work whose failure must not
 * reach the caller, e.g. view access after the view or activity is gone.
 */
inline fun safetyExecute(block: () -> Unit) {
    // Only Exception is caught; Errors still reach the caller.
    try {
        block()
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
