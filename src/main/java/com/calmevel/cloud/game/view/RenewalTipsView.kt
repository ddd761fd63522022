/*
 * Stacks renewal prompt dialogs in one container, each new one added on top. showRenewalTips fills
 * the texts and wires confirm and cancel to the caller's callbacks and to optional router keys
 * sent through launchGameCallback. It can also start a countdown that rewrites the description
 * every second. Cancel removes only the top dialog and hides the container when that dialog is the
 * last one. Each running timer is kept in the tag of the TextView it updates.
 */
package com.calmevel.cloud.game.view

import android.os.CountDownTimer
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.calmevel.cloud.game.CloudGameSDK
import com.ddxf.c.zhzx.R.color as ButtonColorIds
import com.ddxf.c.zhzx.R.id as CloudGameViewIds
import com.calmevel.cloud.game.DialogLayoutIds
import com.calmevel.cloud.game.expand.findKeyWord
import com.calmevel.cloud.game.expand.toTimeUnit
import com.vallario.expand.getDp

class RenewalTipsView : FrameLayout {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    private fun removeTopDialog() {
        // When several dialogs are stacked, only the one added last is removed. With one child or
        // none left, hide clears the whole container instead.
        if (childCount > 1) {
            val topDialog = getChildAt(childCount - 1)
            stopCountdown(topDialog)
            removeView(topDialog)
        } else {
            this@RenewalTipsView.hide()
        }
    }

    private fun show() {
        if (visibility == VISIBLE) return
        visibility = VISIBLE

    }

    private fun startCountdown(
        remainingTime: Long,
        router: String?,
        desc: String?,
        view: TextView
    ) {
        if (remainingTime <= 0) return

        // Any timer already stored on this view is cancelled first, so two countdowns never write
        // to the same text.
        stopCountdown(view)

        val timer = object : CountDownTimer(remainingTime, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                val timeText = millisUntilFinished.toTimeUnit()
                // desc is used as a format string, with the time text as its argument. For
                // example, a desc holding one %s gets the time text in that place, and the time
                // substring is then recolored.
                val targetStr = String.format(desc ?: "", timeText)
                val styleStr = targetStr.findKeyWord(
                    keyWord = timeText,
                    color = ContextCompat.getColor(context, ButtonColorIds.countdownHighlight)
                )
                view.setText(styleStr)
            }

            override fun onFinish() {
                // When the countdown ends, a non-empty router key is sent. The dialog itself is
                // not removed here.
                if (!TextUtils.isEmpty(router)) {
                    CloudGameSDK.launchGameCallback?.onRouter(router ?: "")
                }
            }
        }
        // The timer is stored in the tag so that stopCountdown can later find and cancel it from
        // the view alone.
        view.tag = timer
        timer.start()
    }

    /**
     * Cancels only a CountDownTimer kept in the given view's own tag. Any other tag value is
     * ignored.
     */
    private fun stopCountdown(view: View) = (view.tag as? CountDownTimer)?.cancel()

    fun hide() {
        visibility = GONE
        for (i in 0 until childCount) {
            stopCountdown(getChildAt(i))
        }

        this@RenewalTipsView.removeAllViews()
    }

    fun showRenewalTips(
        desc: String? = "",
        confirm: String? = "确定",
        cancel: String? = "取消",
        successKey: String? = "",//跳转的key值
        countdownKey: String? = "",//跳转的key值
        cancelKey: String? = "",//跳转的key值
        remainingTime: Long? = 0,//毫秒
        cancelCallback: () -> Unit = {},
        confirmCallback: () -> Unit = {},
    ) {
        val root = View.inflate(context, DialogLayoutIds.renewalTips, null)
        val descTv = root.findViewById<TextView>(CloudGameViewIds.tvDesc)
        val confirmTv = root.findViewById<TextView>(CloudGameViewIds.tvConfirm)
        val cancelTv = root.findViewById<TextView>(CloudGameViewIds.tvCancel)
        descTv.text = desc
        confirmTv.text = if (!TextUtils.isEmpty(confirm)) confirm else "确认"
        cancelTv.text = if (!TextUtils.isEmpty(cancel)) cancel else "取消"

        // Confirm does not remove the dialog. The caller's callback runs first, and then the
        // success key is routed if it is non-empty.
        confirmTv.setOnClickListener {
            confirmCallback.invoke()
            if (!TextUtils.isEmpty(successKey)) {
                CloudGameSDK.launchGameCallback?.onRouter(successKey ?: "")
            }
        }
        cancelTv.setOnClickListener {
            this@RenewalTipsView.removeTopDialog()
            cancelCallback.invoke()
            if (!TextUtils.isEmpty(cancelKey)) {
                CloudGameSDK.launchGameCallback?.onRouter(cancelKey ?: "")
            }
        }
        this.addView(
            root,
            LayoutParams(getDp(214), LayoutParams.WRAP_CONTENT)
        )
        this.show()
        // A null or non-positive remainingTime leaves the description static. With 5000 ms, the
        // text is rewritten about once per second until the countdown key is routed.
        if ((remainingTime ?: 0) > 0) {
            startCountdown(
                remainingTime = remainingTime ?: 0,
                router = countdownKey,
                desc = desc,
                view = descTv
            )
        }
    }
}
