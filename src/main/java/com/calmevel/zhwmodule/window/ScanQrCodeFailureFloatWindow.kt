/*
 * Shows a floating panel after a failed QR code scan, inflating its layout in the constructor and
 * looking up a banner, its indicator and a close button. The constructor then calls initBanner,
 * which fills an auto-playing banner with the scan-failure resources. Clicking the close button
 * passes TAG to the window manager's dismiss.
 */
package com.calmevel.zhwmodule.window

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import com.calmevel.common.utils.SystemConfigUtils
import com.ddxf.c.zhzx.R.color as ColorIds
import com.calmevel.zhwmodule.LayoutIds
import com.calmevel.zhwmodule.R
import com.calmevel.zhwmodule.adapter.FloatBannerNetworkResAdapter
import com.calmevel.zhwmodule.game.LaunchGame
import com.calmevel.zhwmodule.utils.ResUtils
import com.to.aboomy.pager2banner.Banner
import com.to.aboomy.pager2banner.IndicatorView

class ScanQrCodeFailureFloatWindow : FrameLayout, View.OnClickListener {

    private val bannerView: Banner
    private val indicatorView: IndicatorView

    private val closeBtn: AppCompatTextView

    /**
     * Assigned only in initBanner; stays null if the banner setup never runs.
     */
    private var adapter: FloatBannerNetworkResAdapter? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflate(context, LayoutIds.scanQrCodeFailure, this)
        bannerView = findViewById(R.id.bannerView)
        indicatorView = findViewById(R.id.indicatorView)
        // The listener is registered here, and onClick only reacts to this id.
        closeBtn = findViewById(R.id.closeBtn)
        closeBtn.setOnClickListener(this)
        initBanner()
    }

    private fun initBanner() {
        indicatorView.setIndicatorColor(ContextCompat.getColor(context, ColorIds.indicatorColor))
        indicatorView.setIndicatorSelectorColor(
            ContextCompat.getColor(
                context,
                ColorIds.indicatorSelectorColor
            )
        )
        adapter = FloatBannerNetworkResAdapter().apply {
            addData(ResUtils.getScanFailureUrlRes())
        }
        // The indicator comes from the inflated layout, so it is passed with false as the second
        // argument.
        bannerView.setIndicator(indicatorView, false)
        bannerView.setAdapter(adapter)
        bannerView.setAutoPlay(true)
        // Falls back to 4000 when the config bean, its globalTime or the interval is null; with a
        // configured 2500 the banner turns every 2500.
        bannerView.setAutoTurningTime(SystemConfigUtils.getSysConfigBean()?.globalTime?.bannerLoopInterval?:4000)
        bannerView.startTurning()
    }


    override fun onClick(view: View) {
        when (view.id) {
            R.id.closeBtn -> {
                // TAG is the key handed to dismiss, so it has to match the key this window is
                // shown under.
                LaunchGame.windowManage.dismiss(TAG)
            }
        }
    }

    companion object {
        const val TAG = "ScanQrCodeFailureFloatWindow"
    }
}
