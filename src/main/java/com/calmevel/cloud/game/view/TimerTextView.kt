/*
 * Shows a countdown in one-second steps as text and lets callers hook into points within it. start
 * cancels the previous timer and drops every registered callback, so addTimeCallback has to be
 * called after start. Each tick updates the text and fires each callback whose threshold has been
 * reached. onCompleteCallback runs at the end only if it was assigned.
 */
package com.calmevel.cloud.game.view

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.calmevel.cloud.game.expand.toTimeSecondUnitBracket
import com.calmevel.cloud.game.expand.toTimeUnit
import java.util.concurrent.ConcurrentHashMap

class TimerTextView : AppCompatTextView {
    private var currentRemainingTime: Long = 0  // 当前剩余时间

    private var timer: CountDownTimer? = null
    /**
     * The map holds one callback per threshold, so registering the same time again replaces the
     * earlier callback.
     */
    private val callbackKey =
        ConcurrentHashMap<Long, (Long) -> Unit>()/*
        <Long,CallBack>存储回调的剩余时间，以及回调set ，
        当剩余时间小于等于存储的毫秒值时，回调对应的回调方法 */

    lateinit var onCompleteCallback: () -> Unit
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    fun start(milliPre: Long, onlySecond: Boolean = false) {
        timer?.cancel()
        callbackKey.clear()
        // 创建新的计时器
        timer = object : CountDownTimer(milliPre, 1000) {
            override fun onFinish() {
                text = if (onlySecond) "(0秒)" else "00:00:00"
                if (::onCompleteCallback.isInitialized)
                    onCompleteCallback()
            }

            override fun onTick(millisUntilFinished: Long) {
                currentRemainingTime = millisUntilFinished

                // 更新计时器显示
                text = if (onlySecond) {
                    millisUntilFinished.toTimeSecondUnitBracket("秒")
                } else {
                    millisUntilFinished.toTimeUnit()
                }

                //查看是否有在倒计时中执行的回调
                callbackKey.forEach { (longKey, callback) ->
                    if (millisUntilFinished <= longKey) {
                        callback.invoke(millisUntilFinished)
                        // A callback is removed once it fires, so it runs only once. For example,
                        // with start(300000) and a key of 60000, it runs on the first tick at or
                        // below 60000 and receives that tick's value.
                        callbackKey.remove(longKey)
                    }
                }
            }
        }
        timer?.start()
    }

    /**
     * 添加倒计时中的回调
     *
     * @param time 剩余时间
     * @param callback 回调方法
     */
    fun addTimeCallback(
        time: Long,
        callback: (Long) -> Unit
    ) {
        callbackKey[time] = callback
    }


    fun cancel() {
        timer?.cancel()
    }

    /**
     * This value is updated only on ticks. Neither start nor cancel resets it, and onFinish leaves
     * the last tick's value in place.
     */
    fun getRemainingTime(): Long = currentRemainingTime

}
