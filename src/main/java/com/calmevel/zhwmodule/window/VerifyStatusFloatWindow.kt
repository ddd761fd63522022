/*
 * Shows one floating window that holds five status panels, from waiting for the call through
 * verification to time-out, failure and success, only one of which is visible at a time. The
 * constructor inflates the layout and runs initView, which binds every view, registers the buttons
 * with this listener and starts the banner of face resources. changeStatus selects the panel and
 * rewrites the tips, and updateTime copies a time string into both time views. The click handler
 * ends the flow in one of three ways: closing all float windows and reporting the game launch,
 * going back to the app, or dismissing this window first.
 */
package com.calmevel.zhwmodule.window

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.calmevel.common.utils.SystemConfigUtils
import com.ddxf.c.zhzx.R.color as ColorIds
import com.calmevel.zhwmodule.LayoutIds
import com.calmevel.zhwmodule.R
import com.calmevel.zhwmodule.adapter.FloatBannerNetworkResAdapter
import com.calmevel.zhwmodule.game.LaunchGame
import com.calmevel.zhwmodule.utils.ResUtils
import com.calmevel.zhwmodule.utils.SetMealUtils
import com.to.aboomy.pager2banner.Banner
import com.to.aboomy.pager2banner.IndicatorView

class VerifyStatusFloatWindow : FrameLayout, View.OnClickListener {
    /**
     * These five panels are switched only by changeStatus, and at most one of them is visible at a
     * time.
     */
    private lateinit var callRootView: FrameLayout
    private lateinit var verifyRootView: FrameLayout
    private lateinit var callTimeOutRootView: FrameLayout
    private lateinit var verifyFailureOutRootView: FrameLayout
    private lateinit var verifySucceedOutRootView: FrameLayout

    private lateinit var timeView1: TextView
    private lateinit var timeView2: TextView

    private lateinit var backAppBtn1: TextView
    private lateinit var backAppBtn2: TextView
    private lateinit var succeedBtn: TextView
    private lateinit var callTips1: TextView
    private lateinit var callTips2: TextView
    private lateinit var callTimeOutTips1: TextView
    private lateinit var callTimeOutTips2: TextView
    private lateinit var closeBtn1: ImageView
    private lateinit var closeBtn2: ImageView
    private lateinit var closeBtn3: ImageView
    private lateinit var closeBtn4: ImageView
    private lateinit var closeBtn5: ImageView
    private lateinit var bannerView: Banner

    /**
     * Assigned in initBanner, which initView calls, so it is set by the end of construction.
     */
    private var adapter: FloatBannerNetworkResAdapter? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflate(context, LayoutIds.verifyStatus, this)
        initView()
    }

    private fun initBanner() {
        // Unlike a layout-supplied indicator, this one is built in code and handed to the banner
        // with the single-argument setIndicator.
        val indicatorView = IndicatorView(context)
            .setIndicatorColor(ContextCompat.getColor(context, ColorIds.indicatorColor))
            .setIndicatorSelectorColor(
                ContextCompat.getColor(
                    context,
                    ColorIds.indicatorSelectorColor
                )
            )
        adapter = FloatBannerNetworkResAdapter().apply {
            addData(ResUtils.getFaceRes())
        }
        bannerView.setIndicator(indicatorView)
        bannerView.setAdapter(adapter)
        bannerView.setAutoPlay(true)
        // Uses 4000 whenever any link of the config chain is null.
        bannerView.setAutoTurningTime(SystemConfigUtils.getSysConfigBean()?.globalTime?.bannerLoopInterval?:4000)
        bannerView.startTurning()
    }

    /**
     * Every lateinit field must be bound here before initBanner or any other method reads it.
     */
    private fun initView() {
        callRootView = findViewById(R.id.callRootView)
        verifyRootView = findViewById(R.id.verifyRootView)
        callTimeOutRootView = findViewById(R.id.callTimeOutRootView)
        verifyFailureOutRootView = findViewById(R.id.verifyFailureOutRootView)
        verifySucceedOutRootView = findViewById(R.id.verifySucceedOutRootView)
        timeView1 = findViewById(R.id.timeView1)
        timeView2 = findViewById(R.id.timeView2)
        backAppBtn1 = findViewById(R.id.backAppBtn1)
        backAppBtn2 = findViewById(R.id.backAppBtn2)
        succeedBtn = findViewById(R.id.succeedBtn)
        callTips2 = findViewById(R.id.callTips2)
        callTips1 = findViewById(R.id.callTips1)
        callTimeOutTips1 = findViewById(R.id.callTimeOutTips1)
        callTimeOutTips2 = findViewById(R.id.callTimeOutTips2)
        closeBtn1 = findViewById(R.id.closeBtn1)
        closeBtn2 = findViewById(R.id.closeBtn2)
        closeBtn3 = findViewById(R.id.closeBtn3)
        closeBtn4 = findViewById(R.id.closeBtn4)
        closeBtn5 = findViewById(R.id.closeBtn5)
        bannerView = findViewById(R.id.bannerView)

        closeBtn1.setOnClickListener(this)
        closeBtn2.setOnClickListener(this)
        closeBtn3.setOnClickListener(this)
        closeBtn4.setOnClickListener(this)
        closeBtn5.setOnClickListener(this)
        backAppBtn1.setOnClickListener(this)
        backAppBtn2.setOnClickListener(this)
        succeedBtn.setOnClickListener(this)
        initBanner()
    }

    /**
     * Rewrites the tips on every status change, so the texts and the visibility of the second
     * lines always follow the current model from LaunchGame.config. For a set-meal model each tip
     * collapses to its first line.
     */
    private fun updateTips() {
        val isSetMeal = SetMealUtils.isSetMeal(LaunchGame.config.model)
        if (isSetMeal) {
            callTips1.text = "请勿退出应用，以免号主无法验证"
            callTips2.visibility = GONE
            callTimeOutTips1.text = "您可再次上号尝试重新呼叫号主。多次呼叫仍解除失败，请联系客服退单"
            callTimeOutTips2.visibility = GONE
        } else {
            callTips1.text = "1.请勿退出应用，以免号主无法验证"
            callTips2.text = "2.已暂停租号计时，等待时长不计入"
            callTips2.visibility = VISIBLE
            callTimeOutTips1.text = "点击「启动游戏」可再次尝试上号"
            callTimeOutTips2.text = "（如需售后请保留截图凭证）"
            callTimeOutTips2.visibility = VISIBLE
        }
    }

    /**
     * With the default 0 no code matches, so all five panels are hidden. A null argument leaves
     * the visibility as it was but still refreshes the tips. For example, 4 shows only
     * callTimeOutRootView.
     */
    fun changeStatus(integer: Int? = 0) {
        // Only the panel matching the status code (2..6) is shown
        integer?.apply {
            callRootView.visibility = if (this == 2) VISIBLE else GONE
            verifyRootView.visibility = if (this == 3) VISIBLE else GONE
            callTimeOutRootView.visibility = if (this == 4) VISIBLE else GONE
            verifyFailureOutRootView.visibility = if (this == 5) VISIBLE else GONE
            verifySucceedOutRootView.visibility = if (this == 6) VISIBLE else GONE
        }
        updateTips()
    }

    override fun onClick(view: View) {
        when (view.id) {
            // All float windows are closed first. The launch report then runs 3000 ms later on a
            // Handler bound to the thread that handled the click.
            R.id.succeedBtn -> {
                LaunchGame.closeAllFloatWindow()
                Handler().postDelayed(Runnable { LaunchGame.launchGameReport() }, 3000)
            }

            R.id.backAppBtn1, R.id.backAppBtn2 -> {
                LaunchGame.backApp()
            }

            // The five close buttons share one path, so this window is always dismissed before
            // going back to the app.
            R.id.closeBtn1, R.id.closeBtn2, R.id.closeBtn3, R.id.closeBtn4, R.id.closeBtn5 -> {
                LaunchGame.windowManage.dismiss(TAG)
                LaunchGame.backApp()
            }
        }
    }

    /**
     * A null string leaves both time views unchanged. Otherwise the same text is shown in both, so
     * whichever panel holds a time view shows the current value.
     */
    fun updateTime(str: String?) {
        str?.apply {
            timeView1.text = str
            timeView2.text = str
        }
    }

    companion object {
        const val TAG = "VerifyStatusFloatWindow"
    }
}
