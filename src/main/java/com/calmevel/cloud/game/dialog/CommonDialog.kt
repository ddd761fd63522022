/*
 * Shows a centered popup with a title, a message and a confirm button, plus a cancel button when
 * cancelText is set. Two optional one-second countdowns can run: one rewrites the message with the
 * time left, and the other cancels the popup when it ends. Confirm, cancel and the countdown's
 * automatic cancel each stop both timers, forward their router string, run their callback and
 * dismiss.
 */
package com.calmevel.cloud.game.dialog

import android.content.Context
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.calmevel.cloud.game.CloudGameSDK
import com.calmevel.cloud.game.R
import com.calmevel.cloud.game.expand.findKeyWord
import com.calmevel.cloud.game.expand.toTimeSecondUnit
import com.calmevel.cloud.game.expand.toTimeUnit
import popup.PopupFactory
import com.lxj.xpopup.core.CenterPopupView

internal class CommonDialog(
    context: Context,
    val title: String? = "",
    val desc: String?,
    val okText: String? = "确定",
    val cancelText: String? = "",
    val autoExitTime: Long? = 0,
    val time: Long? = 0,
    val confirmRouter: String? = "",
    val cancelRouter: String? = "",
    val callBack: (() -> Unit)? = {},
    val cancelCallback: (() -> Unit)? = {},
) : CenterPopupView(context) {
    private lateinit var titleView: TextView
    private lateinit var descView: TextView
    private lateinit var okBtnView: AppCompatTextView
    private lateinit var cancelBtn: AppCompatTextView
    // Auto-exit timer; letting it run to the end takes the same path as pressing cancel.
    private var exitCountDownTimer: CountDownTimer? = null
    // Timer that rewrites the message once per second with the time remaining.
    private var contentCountDownTimer: CountDownTimer? = null

    // Cancels any earlier run, then does nothing when time is null or not positive.
    private fun handlerContentCountDown() {
        contentCountDownTimer?.cancel()
        val time = time ?: 0
        if (time <= 0) {
            return
        }
        contentCountDownTimer = object : CountDownTimer(time, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                val d = millisUntilFinished.toTimeUnit()
                // desc must be a format string that takes the formatted remaining time; that same
                // substring is then highlighted in the primary color.
                val format = String.format(desc ?: "", d)
                val string =
                    format.findKeyWord(d, ContextCompat.getColor(context, R.color.l___gamePrimary))
                descView.text = string
            }

            override fun onFinish() {

            }
        }.apply {
            start()
        }
    }

    private fun handlerExitCountDown() {
        exitCountDownTimer?.cancel()
        val time = autoExitTime ?: 0
        if (time <= 0) {
            return
        }
        exitCountDownTimer = object : CountDownTimer(time, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Adds 1000 ms before formatting, so 2,400 ms left is formatted as 3,400 ms;
                // cancelText must be a format string here.
                val format =
                    String.format(cancelText ?: "", (millisUntilFinished + 1000).toTimeSecondUnit())
                cancelBtn.text = format

            }

            override fun onFinish() {
                // Same steps as the cancel button, so an expired countdown acts as a cancel.
                contentCountDownTimer?.cancel()
                handlerCancelRouter()
                cancelCallback?.invoke()
                dismiss()
            }

        }.apply {
            start()
        }
    }


    private fun handlerConfirmRouter(){
        // Routers are forwarded only when non-empty, and nothing happens when no launch callback
        // is set.
        if (!TextUtils.isEmpty(confirmRouter)) {
            CloudGameSDK.launchGameCallback?.onRouter(confirmRouter)
        }
    }

    private fun handlerCancelRouter() {
        if (!TextUtils.isEmpty(cancelRouter)) {
            CloudGameSDK.launchGameCallback?.onRouter(cancelRouter)
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_commom
    }

    override fun onCreate() {
        super.onCreate()
        descView = findViewById(R.id.desc)
        okBtnView = findViewById(R.id.okBtn)
        cancelBtn = findViewById(R.id.cancelBtn)
        titleView = findViewById(R.id.title)
        descView.text = desc ?: ""
        titleView.text = if (!TextUtils.isEmpty(title)) title ?: "" else "温馨提示"
        okBtnView.text = if (!TextUtils.isEmpty(okText)) okText ?: "" else "确定"
        cancelBtn.text = if (!TextUtils.isEmpty(cancelText)) cancelText ?: "" else "取消"
        // With no cancelText the cancel button is hidden, but the exit countdown still runs if
        // autoExitTime is positive.
        cancelBtn.visibility = if (!TextUtils.isEmpty(cancelText)) View.VISIBLE else View.GONE
        okBtnView.setOnClickListener {
            // Both timers are cancelled first; otherwise a later exit onFinish would run the
            // cancel path after a confirm.
            exitCountDownTimer?.cancel()
            contentCountDownTimer?.cancel()
            handlerConfirmRouter()
            callBack?.invoke()
            dismiss()
        }
        cancelBtn.setOnClickListener {
            exitCountDownTimer?.cancel()
            contentCountDownTimer?.cancel()
            handlerCancelRouter()
            cancelCallback?.invoke()
            dismiss()
        }
        // Timers start only after the views are bound, because their onTick writes to descView and
        // cancelBtn.
        handlerExitCountDown()
        handlerContentCountDown()
    }

    fun showDialog(): CommonDialog {
        // Outside touches and back presses cannot close the popup, and the instance is kept rather
        // than destroyed on dismiss.
        return PopupFactory.Builder(context)
            .hasShadowBg(false).dismissOnTouchOutside(false).dismissOnBackPressed(false)
            .isDestroyOnDismiss(false)
            .asCustom(this).show() as CommonDialog
    }
}
