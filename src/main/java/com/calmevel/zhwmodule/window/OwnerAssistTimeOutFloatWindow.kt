/*
 * Float window for the assistant timeout case, built around an auto-turning banner and two exits.
 * The banner is filled with the list from ResUtils.getUrlByPackageName and styled with indicator
 * colours from resources. Its turning interval comes from system config, with a fallback. The back
 * button asks windowManage to close every float window, while the close icon closes only this one
 * through closeFloat with TAG.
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
import com.vallario.widget.button.AppButton
import com.to.aboomy.pager2banner.Banner
import com.to.aboomy.pager2banner.IndicatorView

/**
 *@Description: 助手超时未上号弹窗
 */
class OwnerAssistTimeOutFloatWindow(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs), View.OnClickListener {

    constructor(context: Context) : this(context, null)

    private val bannerView: Banner
    private val backAppBtn: AppButton
    private val closeFloatBtn: ImageView
    private var adapter: FloatBannerNetworkResAdapter? = null

    init {
        View.inflate(context, LayoutIds.ownerAssistTimeOut, this)
        bannerView = findViewById(ViewIds.bannerView)
        backAppBtn = findViewById(ViewIds.backAppBtn)
        closeFloatBtn = findViewById(ViewIds.closeFloatBtn)
        closeFloatBtn.setOnClickListener(this)
        backAppBtn.setOnEnableClickEvent {
            LaunchGame.windowManage.closeAllFloatWindow()
        }
        initBanner()
    }

    /**
     * Builds the indicator first so it can be attached before the adapter. Turning is started only
     * after the adapter, auto-play and interval are set.
     */
    private fun initBanner() {
        val indicator: IndicatorView = IndicatorView(context)
            .setIndicatorColor(ContextCompat.getColor(context, ColorIds.indicatorColor))
            .setIndicatorSelectorColor(
                ContextCompat.getColor(
                    context, ColorIds.indicatorSelectorColor

                )
            )
        adapter = FloatBannerNetworkResAdapter()
        // adapter was assigned just above, so this safe call always runs.
        adapter?.addData(ResUtils.getUrlByPackageName())
        bannerView.setIndicator(indicator)
        bannerView.setAdapter(adapter)
        bannerView.setAutoPlay(true)
        // Falls back to 4000 ms when the config bean, globalTime or bannerLoopInterval is null.
        bannerView.setAutoTurningTime(SystemConfigUtils.getSysConfigBean()?.globalTime?.bannerLoopInterval ?: 4000L)
        bannerView.startTurning()
    }

    override fun onClick(view: View) {
        when (view.id) {
            // Only the close icon is routed here. The back button uses its own click event.
            ViewIds.closeFloatBtn -> LaunchGame.windowManage.closeFloat(context, TAG)
        }
    }

    companion object {
        const val TAG = "OwnerAssistTimeOutFloatWindow"
    }
}
