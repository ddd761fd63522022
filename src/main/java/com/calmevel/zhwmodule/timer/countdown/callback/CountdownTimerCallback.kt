package com.calmevel.zhwmodule.timer.countdown.callback

/** Events of a [com.calmevel.zhwmodule.timer.countdown.CountdownTimer], on the main thread. */
interface CountdownTimerCallback {
    fun onTick(millisUntilFinished: Long)

    fun onFinish()

    /**
     * An end distinct from onFinish, for a countdown that did not run out.
     */
    fun onCancel()
}
