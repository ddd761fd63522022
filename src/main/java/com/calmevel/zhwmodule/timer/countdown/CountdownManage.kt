package com.calmevel.zhwmodule.timer.countdown

import com.calmevel.zhwmodule.timer.countdown.callback.CountdownTimerCallback

/**
 * Keeps the running [CountdownTimer]s by tag: starting a tag replaces (cancels) the timer that ran
 * under it; a finished timer removes itself.
 */
object CountdownManage {
    private val timers = LinkedHashMap<String, CountdownTimer>()

    @JvmStatic
    fun startCountdown(tag: String, totalTime: Long, interval: Long, callback: CountdownTimerCallback) {
        // The old timer under this tag is cancelled before the new one takes its place, so two
        // timers never run for one tag.
        timers.remove(tag)?.cancel()
        val timer = CountdownTimer(tag, totalTime, interval, callback)
        timers[tag] = timer
        timer.start()
    }

    @JvmStatic
    fun pauseCountdown(tag: String) {
        timers[tag]?.pause()
    }

    @JvmStatic
    fun restartCountdown(tag: String) {
        timers[tag]?.restart()
    }

    /** Cancels every running countdown. */
    @JvmStatic
    fun cancelCountdown() {
        // Copied and cleared first, so a cancel callback that calls removeByTag or startCountdown
        // does not change the map during iteration.
        val all = timers.values.toList()
        timers.clear()
        all.forEach { it.cancel() }
    }

    @JvmStatic
    fun cancelCountdown(tag: String) {
        timers.remove(tag)?.cancel()
    }

    @JvmStatic
    fun removeByTag(tag: String) {
        // Only forgets the timer; it is not cancelled.
        timers.remove(tag)
    }
}
