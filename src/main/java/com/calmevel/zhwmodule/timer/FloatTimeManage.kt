/*
 * Runs countdowns for three float windows: face verification, waiting for owner assist and waiting
 * for the owner's scan. startTimer picks one by TimeEnum. Each start method first goes through
 * CountdownManage.cancelCountdown. It then reads its total from the system config, using 4000 ms
 * if the value is missing, and starts a one-second countdown. Each tick turns the remaining
 * milliseconds into text with toMinutesTimer and pushes it to the float view found by tag in
 * EasyFloat. If that view is not shown, the update is skipped. On finish, the face timer marks its
 * window timed out. The owner timers ask LaunchGame.windowManage to show a timeout or failure over
 * the top activity.
 */
package com.calmevel.zhwmodule.timer

import android.util.Log
import com.blankj.utilcode.util.ActivityUtils
import com.calmevel.common.utils.SystemConfigUtils
import com.calmevel.zhwmodule.enums.TimeEnum
import com.calmevel.zhwmodule.extension.toMinutesTimer
import com.calmevel.zhwmodule.game.LaunchGame
import com.calmevel.zhwmodule.status.Status
import com.calmevel.zhwmodule.timer.countdown.CountdownManage
import com.calmevel.zhwmodule.timer.countdown.callback.CountdownTimerCallback
import com.calmevel.zhwmodule.window.AwaitOwnerAssistFloatWindow
import com.calmevel.zhwmodule.window.AwaitOwnerAuthorizationFloatWindow
import com.calmevel.zhwmodule.window.VerifyStatusFloatWindow
import com.lzf.easyfloat.EasyFloat

class FloatTimeManage {
    /**
     * Tick period in milliseconds, shared by all three countdowns.
     */
    private val interval: Long = 1000

    /**
     * Last type passed to startTimer; it starts as FACE_TIME.
     */
    private var timeType: TimeEnum = TimeEnum.FACE_TIME

    private fun startFaceTime() {
        // Every start method cancels first, so a new countdown begins only after cancelCountdown
        // has run.
        cancelTimer()
        val totalTime =
            SystemConfigUtils.getSysConfigBean()?.globalTime?.faceVerifyAwait ?: 4000L;
        Log.i("===>>>", "totalTime:${totalTime}")
        CountdownManage.startCountdown(
            "",
            totalTime = totalTime.toLong(),
            interval = this.interval,
            callback = object : CountdownTimerCallback {

                // Nothing is reset on cancel; the window keeps the last time it showed.
                override fun onCancel() {
                }

                override fun onTick(millisUntilFinished: Long) {
                    val toMinutesTimer = millisUntilFinished.toMinutesTimer()

                    (EasyFloat.getFloatView("VerifyStatusFloatWindow") as VerifyStatusFloatWindow?)?.updateTime(
                        toMinutesTimer
                    )
                }

                // CountdownTimer's last tick reports one interval left, so 4000 ms shows 4000,
                // 3000, 2000 and 1000. "00:00" is therefore written here before the timeout status
                // is set.
                override fun onFinish() {
                    (EasyFloat.getFloatView("VerifyStatusFloatWindow") as VerifyStatusFloatWindow?)?.let {
                        it.updateTime("00:00")
                        // Code 4, so the verify window shows the call as timed out.
                        it.changeStatus(Status.STATUS_CALL_TIME_OUT)
                    }
                }

            })
    }

    private fun startOwnerAwaitTime() {
        cancelTimer()
        val totalTime =
            SystemConfigUtils.getSysConfigBean()?.globalTime?.faceAwaitOwnerAssist ?: 4000L;
        Log.i("===>>>", "startOwnerScanTime:${totalTime}")
        CountdownManage.startCountdown(
            "",
            totalTime = totalTime.toLong(),
            interval = this.interval,
            callback = object : CountdownTimerCallback {
                override fun onCancel() {
                }

                override fun onTick(millisUntilFinished: Long) {
                    val toMinutesTimer = millisUntilFinished.toMinutesTimer()
                    (EasyFloat.getFloatView("AwaitOwnerAssistFloatWindow") as AwaitOwnerAssistFloatWindow?)?.updateTime(
                        toMinutesTimer
                    )
                }

                override fun onFinish() {
                    Log.i("===>>>", "startOwnerAwaitTime onFinish")
                    // If there is no top activity, the timeout window is not shown and the
                    // countdown simply ends.
                    val activity = ActivityUtils.getTopActivity();
                    activity?.let {
                        LaunchGame.windowManage.showOwnerAssistTimeOut(activity);
                    }
                }

            })
    }

    private fun startOwnerScanTime() {
        cancelTimer()
        val totalTime =
            SystemConfigUtils.getSysConfigBean()?.globalTime?.faceAwaitOwnerScan ?: 4000L;
        Log.i("===>>>", "startOwnerScanTime:${totalTime}")
        CountdownManage.startCountdown(
            "",
            totalTime = totalTime.toLong(),
            interval = this.interval,
            callback = object : CountdownTimerCallback {
                override fun onCancel() {
                }

                override fun onTick(millisUntilFinished: Long) {
                    val toMinutesTimer = millisUntilFinished.toMinutesTimer()

                    (EasyFloat.getFloatView("AwaitOwnerAuthorizationFloatWindow") as AwaitOwnerAuthorizationFloatWindow?)?.updateTime(
                        toMinutesTimer
                    )
                }

                override fun onFinish() {
                    Log.i("===>>>", "startOwnerScanTime onFinish")
                    val activity = ActivityUtils.getTopActivity();
                    activity?.let {
                        // When the scan wait runs out, it is shown as a scan failure, not as a
                        // separate timeout.
                        LaunchGame.windowManage.showOwnerScanFailure(activity);
                    }
                }

            })
    }

    /**
     * 按类型启动对应的计时器
     */
    fun startTimer(
        type: TimeEnum
    ) {
        // The type is stored before dispatch, even for types that start nothing.
        this.timeType = type;
        // The else branch covers other TimeEnum values. It neither starts nor cancels, so any
        // running countdown keeps going.
        return when (type) {
            TimeEnum.FACE_TIME -> {
                startFaceTime()
            }
            TimeEnum.OWNER_AWAIT_TIME -> {
                startOwnerAwaitTime()
            }
            TimeEnum.OWNER_SCAN_TIME -> {
                startOwnerScanTime()
            }
            else -> {}
        }
    }

    /**
     * 取消计时器
     */
    fun cancelTimer() {

        CountdownManage.cancelCountdown();
    }
}
