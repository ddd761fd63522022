/*
 * Counts down on the main looper by reposting one Runnable. The status field decides what each
 * pass does. cancel, pause and restart only set status and post the runnable with no delay, so the
 * runnable carries out each action on the main thread. While running, each pass schedules the next
 * one, reports the remaining time and then subtracts the interval. Once the time reaches zero or
 * below, it reports finish and removes itself from CountdownManage by tag.
 */
package com.calmevel.zhwmodule.timer.countdown

import android.os.Handler
import android.os.Looper
import com.calmevel.zhwmodule.timer.countdown.callback.CountdownTimerCallback

class CountdownTimer(
    private val tag: String,
    private val timer: Long,
    private val interval: Long,
    private val callback: CountdownTimerCallback
) {
    private val handler = Handler(Looper.getMainLooper())

    //计时器状态
    private var totalTime: Long = timer;
    /**
     * -1 not started, 0 running, 1 paused, 2 restarting, 3 cancelled.
     */
    private var status = -1;

    private var runnable = Runnable {
        when (status) {
            0 -> {
                if (this.totalTime > 0) {
                    postDelayed(interval);
                    callback.onTick(totalTime);
                } else {
                    removeCallback()
                    callback.onFinish();
                    CountdownManage.removeByTag(tag)
                }
                // The subtraction comes after onTick, so 4000 ms with a 1000 ms interval ticks
                // four times and finishes on the fifth pass.
                totalTime -= interval;
            }
            //暂停
            1 -> {
                removeCallback()
            }
            //重新开始
            2 -> {
                status = 0
                removeCallback()
                // Restart reloads the full constructor time, then runs as status 0.
                totalTime = timer;
                postDelayed(0);
            }
            //取消
            3 -> {
                removeCallback()
                callback.onCancel();
            }
            else -> {}
        }
    }

    internal fun cancel() {
        status = 3;
        postDelayed(0);
    }

    internal fun pause() {
        status = 1;
        postDelayed(0);
    }

    internal fun restart() {
        status = 2;
        postDelayed(0);
    }

    internal fun start() {
        // This guard stops a second start from posting a parallel chain. After pause, start
        // resumes from the remaining totalTime.
        if(status != 0){
            status = 0
            postDelayed(0)
        }
    }

    private fun postDelayed(millis: Long) {
        handler.postDelayed(runnable, millis)
    }

    private fun removeCallback() {
        handler.removeCallbacks(runnable)
    }
}
