/*
 * Shows an overlay that carries a countdown and a completion button, and slides in and out over
 * 500 ms. initView stores the config and video view, wires the button to an authorization check
 * that ends the game or shows a dialog, and then starts the countdown. The button does nothing
 * until initView has run. show and hide only animate and toggle visibility, and updateData swaps
 * the texts.
 */
package com.calmevel.cloud.game.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.calmevel.cloud.game.CloudGameSDK
import com.ddxf.c.zhzx.R.color as ButtonColorIds
import com.calmevel.cloud.game.bean.CloudGameConfigBean
import com.calmevel.cloud.game.callback.BaseAnimCallback
import com.calmevel.cloud.game.databinding.LibCloudGameViewGameTrusteeshipBinding
import com.calmevel.cloud.game.expand.toColor
import com.privilin.hmcp.widgets.HmcpVideoView

class GameTrusteeshipView : FrameLayout {
    /**
     * The binding is inflated without a parent, so the constructor has to add its root or nothing
     * is shown.
     */
    private val viewBind = LibCloudGameViewGameTrusteeshipBinding.inflate(LayoutInflater.from(context))
    private var videoView: HmcpVideoView? = null
    private var config: CloudGameConfigBean? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        addView(viewBind.root)

    }

    private fun start() {
        //托管中
        if ((config?.playTime ?: 0) > 0) {
            // The timer runs only when playTime is above zero. A null config gives 0 for both
            // values, so no timer starts. countDownTimer reaches TimerTextView as the millisecond
            // length of its CountDownTimer.
            viewBind.timerView.start((config?.countDownTimer ?: 0).toLong(), false)
        }
    }

    fun hide() {
        YoYo.with(Techniques.SlideOutUp)
            .withListener(object :BaseAnimCallback(){
                override fun onStart() {
                }
                override fun onEnd() {
                    // The view is set to GONE only after the 500 ms slide-out ends, so it stays
                    // laid out and visible while it animates.
                    this@GameTrusteeshipView.visibility = View.GONE
                }
            }).duration(500).playOn(this)
    }

    fun initView(configBean: CloudGameConfigBean, view: HmcpVideoView) {
        videoView = view
        config = configBean
        viewBind.completeBtn.setOnClickListener {
            // The check reports back through a callback. If the user is authorized, the game exits
            // at once. Otherwise the message is shown in a dialog whose finishActivity action also
            // ends the game.
            CloudGameSDK.cloudGameRepo.checkAuthorizeStatus { isAuthorize, msg ->
                if (isAuthorize) {
                    CloudGameSDK.exitGame()
                } else {
                    CloudGameSDK.showCommonDialog(
                        msg = msg,
                        confirm = "我知道了",
                        cancel = "退出",
                        finishActivity = {
                            CloudGameSDK.exitGame()
                        }
                    )
                }
            }
        }
        viewBind.completeBtn.setTextColor(context.toColor(ButtonColorIds.completeText))
        start()
    }

    fun show() {
        YoYo.with(Techniques.SlideInDown)
            .withListener(object : BaseAnimCallback() {
                override fun onStart() {
                    // The view is made visible when the animation starts, so the slide-in can be
                    // seen. hide does the reverse, at the end of its animation.
                    this@GameTrusteeshipView.visibility = View.VISIBLE
                }

                override fun onEnd() {
                }
            }).duration(500).playOn(this)
    }

    fun updateData(desc: String?, resetTd: String?) {
        // A null argument leaves the current text unchanged, so either text can be updated alone.
        desc?.apply { viewBind.desc.text = this }
        resetTd?.apply { viewBind.completeBtn.text = this }
    }
}
