/*
 * A FrameLayout that centers an inflated tip layout 372dp wide and shows a text tip that fades in
 * over 200 ms, then fades its alpha to 0 after a delay. showCommonTips resets the view, posts a
 * delayed fade-out on its Handler, optionally starts a countdown that rewrites the text, and then
 * fades in. The countdown timer and the pending runnable are shared state that each new call
 * cancels or replaces.
 */
package com.calmevel.cloud.game.view

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.os.CountDownTimer
import android.os.Handler
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.ddxf.c.zhzx.R.color as ButtonColorIds
import com.ddxf.c.zhzx.R.id as CloudGameViewIds
import com.calmevel.cloud.game.DialogLayoutIds
import com.calmevel.cloud.game.expand.findKeyWord
import com.calmevel.cloud.game.expand.toTimeUnit
import com.vallario.expand.dp

class CommonTipsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Fallback delay in milliseconds before the fade-out, used when duration is null, zero or
     * negative.
     */
    private val DEFAULT_DURATION = 3000L

    var tipsView: TextView? = null
    private var countDownTimer: CountDownTimer? = null
    private val hideHandler = Handler()
    private val hideRunnable = Runnable { hide() }

    init {
        val contentView = View.inflate(context, DialogLayoutIds.commonTipsLayout, null)
        val lp = LayoutParams(372.dp, ViewGroup.LayoutParams.WRAP_CONTENT)
        lp.gravity = Gravity.CENTER
        addView(contentView, lp)
        tipsView = this.findViewById(CloudGameViewIds.tipsText)
    }

    /**
     * The earlier timer is cancelled first so two countdowns never write the same TextView. About
     * once a second, tips is used as a format pattern with the toTimeUnit text of the remaining
     * time, and that text is then colored inside the result.
     */
    private fun handlerCountDown(tips : String, duration : Long) {
        countDownTimer?.cancel()
        countDownTimer = object : CountDownTimer(duration, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                val timeUnit = millisUntilFinished.toTimeUnit()
                val content = String.format(tips, timeUnit)
                val spannable = content.findKeyWord(timeUnit, ContextCompat.getColor(context,
                    ButtonColorIds.countDownHighlight))
                tipsView?.text = spannable
            }
            override fun onFinish() {
            }
        }
        countDownTimer?.start()
    }

    private fun hide(){
        countDownTimer?.cancel()
        // The countdown is cancelled before this 200 ms fade from 1 to 0 so the text stops
        // changing while it fades.
        val objectAnimator = ObjectAnimator.ofFloat(this , "alpha", 1f, 0f)
        objectAnimator.duration = 200
        objectAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationEnd(animation: Animator?) {
                alpha = 0f
                visibility = VISIBLE
            }
            override fun onAnimationRepeat(animation: Animator?) {

            }

            override fun onAnimationCancel(animation: Animator?) {

            }
            override fun onAnimationStart(animation: Animator?) {

            }
        })
        objectAnimator.start()
    }

    /**
     * Drops to transparent at once and stops any countdown, so a new tip starts from a reset
     * state.
     */
    private fun hideNoAnim(){
        alpha = 0f
        visibility = VISIBLE
        countDownTimer?.cancel()
    }

    private fun show(){
        alpha = 0f
        visibility = VISIBLE
        val objectAnimator = ObjectAnimator.ofFloat(this , "alpha", 0f, 1f)
        objectAnimator.duration = 200
        objectAnimator.start()
    }

    fun showCommonTips(tips : String? , downTime : Long? = 0, duration : Long? = 0) {
        hideNoAnim()
        // Example: a null or 0 duration gives 3000 ms, while 5000 stays 5000.
        val dt = if ((duration ?: 0) <= 0) DEFAULT_DURATION else duration ?: 0
        // With null or empty tips, only the reset runs: the view stays transparent and any hide
        // already posted is left in place.
        if (!TextUtils.isEmpty(tips)) {
            tipsView?.text = tips ?: ""
            // Each call replaces any pending hide, so only the latest tip's duration applies.
            hideHandler.removeCallbacks(hideRunnable)
            hideHandler.postDelayed(hideRunnable, dt)
            // The countdown runs only for a positive downTime, and tips then acts as its format
            // pattern.
            if ((downTime ?: 0) > 0) {
                handlerCountDown(tips ?: "", downTime ?: 0)
            }
            show()
        }
    }


}
