package com.calmevel.zhwmodule.utils

import android.os.Looper
import android.os.MessageQueue

/**
 * Runs [block] once, the next time the calling thread's message queue is idle (main thread by
 * default), so start-up work does not compete with the first frames.
 */
fun addIdleHandler(block: () -> Unit) {
    // On a thread without a looper, the block goes to the main thread's queue.
    val queue: MessageQueue = (Looper.myLooper() ?: Looper.getMainLooper()).queue
    queue.addIdleHandler {
        block()
        // Returning false removes the handler after its one run.
        false
    }
}
