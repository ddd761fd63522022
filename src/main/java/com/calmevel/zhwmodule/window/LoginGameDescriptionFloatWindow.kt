/*
 * Floating window that shows an auto-rotating banner of description images chosen for the
 * configured game, plus a close button. initBanner styles the indicator, fills a network-resource
 * adapter from ResUtils, attaches the indicator and adapter to the banner and then starts
 * auto-turning. Closing goes through the shared window manager keyed by TAG.
 */
package com.calmevel.zhwmodule.window

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.calmevel.common.utils.SystemConfigUtils
import com.ddxf.c.zhzx.R.color as ColorIds
import com.calmevel.zhwmodule.LayoutIds
import com.ddxf.c.zhzx.R.id as ViewIds
import com.calmevel.zhwmodule.adapter.FloatBannerNetworkResAdapter
import com.calmevel.zhwmodule.game.LaunchGame
import com.calmevel.zhwmodule.utils.ResUtils
import com.to.aboomy.pager2banner.Banner
import com.to.aboomy.pager2banner.IndicatorView

class LoginGameDescriptionFloatWindow @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs), View.OnClickListener {
    companion object {
        const val TAG = "LoginGameDescriptionFloatWindow"
    }

    private val bannerView: Banner
    private val indicatorView: IndicatorView
    private val closeBtn: ImageView

    /**
     * Nullable only because it is assigned in initBanner rather than at declaration; initBanner
     * sets it from init before it is read.
     */
    private var adapter: FloatBannerNetworkResAdapter? = null

    init {
        inflate(context, LayoutIds.loginGameDescriptionWindow, this);
        bannerView = findViewById(ViewIds.banner)
        indicatorView = findViewById(ViewIds.bannerIndicator)
        closeBtn = findViewById(ViewIds.closeBtn)
        closeBtn.setOnClickListener(this)
        initBanner()
    }

    private fun initBanner() {
        indicatorView.setIndicatorColor(ContextCompat.getColor(context, ColorIds.indicatorNormal))
        indicatorView.setIndicatorSelectorColor(ContextCompat.getColor(context, ColorIds.indicatorSelected))
        adapter = FloatBannerNetworkResAdapter()
        adapter?.addData(ResUtils.getUrlByPackageName())
        bannerView.setIndicator(indicatorView, false)
        bannerView.adapter = adapter
        // Auto-play and the interval are set before startTurning, so turning begins with the
        // configured delay.
        bannerView.setAutoPlay(true)
        // Falls back to 4 seconds when no loop interval is configured
        bannerView.setAutoTurningTime(
            SystemConfigUtils.getSysConfigBean()?.globalTime?.bannerLoopInterval ?: 4000L
        )
        bannerView.startTurning()
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Only the close button registers this listener, so this is the single branch.
            ViewIds.closeBtn -> {
                LaunchGame.windowManage.dismiss(TAG)
            }
        }
    }
}
