package com.game.proxy.thread

import java.util.concurrent.Future

/**
 * A task the proxy runs on its task pool until it is stopped; stopping interrupts its thread, so
 * the task's loop ends at its next interrupt check.
 */
abstract class BaseRunnable : Runnable {
    @Volatile
    internal var future: Future<*>? = null

    fun stop() {
        // Before submit has set the future, stop does nothing.
        future?.cancel(true)
    }
}
