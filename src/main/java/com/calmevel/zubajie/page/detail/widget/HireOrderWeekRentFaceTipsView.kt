/*
 * Shows the state of a login verification on a weekly-rent order from a GameOrderFaceVo: hidden
 * for status 1 or unknown codes, a waiting countdown for status 2, and a cleared message for
 * status 3. setData picks the state and, while waiting, starts a CountDownTimer. Each tick redraws
 * the waiting text. When the timer runs out, the view calls onTimerFinish if one was assigned and
 * then switches to the time-out text.
 */
package com.calmevel.zubajie.page.detail.widget

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.blankj.utilcode.util.SpanUtils
import com.ddxf.c.zhzx.R
import com.calmevel.zhwmodule.bean.GameOrderFaceVo

class HireOrderWeekRentFaceTipsView : FrameLayout {
    constructor(context: Context) : this(context, null)

    private val faceInfoText: TextView
    private val titleText: TextView
    private val statusImage: ImageView
    /**
     * Last faceStatus passed to setData; ticks redraw the waiting text only while it is 2.
     */
    private var currentStatus: Int = 0
    var countDownTimer: CountDownTimer? = null
    /**
     * Set by the host; onFinish checks isInitialized, so leaving it unset simply skips the call.
     */
    lateinit var onTimerFinish: () -> Unit

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        View.inflate(context, R.layout.view_hire_week_rent_order_face_tips, this)
        faceInfoText = findViewById(R.id.desc)
        titleText = findViewById(R.id.title)
        statusImage = findViewById(R.id.status)
    }

    private fun getDescText(limitSecond: Long) {
        statusImage.setImageResource(R.drawable.ic_hire_order_face_time_out)
        titleText.text = "触发登录验证"
        SpanUtils.with(faceInfoText)
            .append("正在等待号主协助，如号主超时未解除，您可尝试重新呼叫号主、或是直接申请退款")
            .create()
    }

    private fun getFaceDesc() {
        statusImage.setImageResource(R.drawable.ic_hire_order_face_remove)
        titleText.text = "已解除登录验证"
        SpanUtils.with(faceInfoText)
            .append("号主已完成登录验证，请点击「启动游戏」按钮重新上号")
            .create()
    }

    private fun getTimeOutDesc() {
        statusImage.setImageResource(R.drawable.ic_hire_order_face_trigger)
        titleText.text = "解除登录验证超时"
        SpanUtils.with(faceInfoText)
            .append("号主超时未解除登录验证，您可尝试重新呼叫号主、或是直接申请退款")
            .create()
    }

    private fun startTimer(second: Int) {
        countDownTimer?.cancel()
        // Duration is seconds turned into milliseconds with one tick per second, e.g. 300 gives
        // 300000 ms and about 300 ticks; any previous timer is cancelled first so only one runs.
        countDownTimer = object : CountDownTimer(second * 1000L, 1000) {
            override fun onTick(limitSecond: Long) {
                // Only refresh while still waiting for the owner to clear the verification
                if (currentStatus == 2) {
                    getDescText(limitSecond)
                }
            }

            override fun onFinish() {
                if (::onTimerFinish.isInitialized) {
                    onTimerFinish.invoke()
                }
                getTimeOutDesc()
            }
        }.start()
    }

    fun setData(vo: GameOrderFaceVo?) {
        if (vo != null) {
            // Cancelling here stops an older countdown from firing onFinish after the status
            // changes; a null vo leaves the view as it was.
            countDownTimer?.cancel()
            currentStatus = vo.faceStatus
            when (vo.faceStatus) {
                1 -> {
                    visibility = View.GONE
                }
                2 -> {
                    visibility = View.VISIBLE
                    if (vo.countdownSecond > 0) {
                        startTimer(vo.countdownSecond)
                    } else {
                        getTimeOutDesc()
                    }
                }
                3 -> {
                    visibility = View.VISIBLE
                    countDownTimer?.cancel()
                    getFaceDesc()
                }
                else -> {
                    visibility = View.GONE
                }
            }
        }
    }
}
