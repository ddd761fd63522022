package com.game.proxy.thread

import com.game.proxy.utils.LogUtils

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * The proxy's threads: one for the forward proxy's socket work, one for the reverse proxy's, and a
 * pool for the long-running packet tasks.
 */
object GlobalThreadManage {
    private const val LOG_TAG = "GlobalThreadManage"

    /**
     * One thread each, so each proxy's socket tasks run one at a time in submit order.
     */
    private val proxyExecutor: ExecutorService = Executors.newSingleThreadExecutor()

    private val reverseProxyExecutor: ExecutorService = Executors.newSingleThreadExecutor()

    /**
     * A cached pool, because each BaseRunnable holds a thread until it is stopped.
     */
    private val taskExecutor: ExecutorService = Executors.newCachedThreadPool()

    fun submitProxy(task: () -> Unit) {
        proxyExecutor.execute { runTask(task) }
    }

    fun submitReverseProxy(task: () -> Unit) {
        reverseProxyExecutor.execute { runTask(task) }
    }

    fun submit(runnable: BaseRunnable) {
        // The future is set only after submission, so a stop issued before this returns does
        // nothing.
        runnable.future = taskExecutor.submit(runnable)
    }

    private fun runTask(task: () -> Unit) {
        // A thrown task is logged, and later tasks on the same executor still run.
        try {
            task()
        } catch (e: Exception) {
            LogUtils.loge(LOG_TAG, "任务异常:$e")
        }
    }
}
