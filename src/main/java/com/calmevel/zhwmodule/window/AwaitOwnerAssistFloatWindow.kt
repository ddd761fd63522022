/*
 * A floating window with a time text, an auto-turning image banner and a close button. The
 * constructor inflates the layout and binds the views, then initData fills the banner with the
 * URLs from ResUtils.getUrlByPackageName and starts it turning. The close button closes the window
 * through LaunchGame.windowManage.closeFloat under TAG, and updateTime sets the displayed time
 * string.
 */
package com.calmevel.zhwmodule.window

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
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

class AwaitOwnerAssistFloatWindow : FrameLayout, View.OnClickListener {
    companion object {
        const val TAG = "AwaitOwnerAssistFloatWindow"
    }

    constructor(context: Context) : this(context, null)

    /**
     * Created in initData, so it is non-null once construction finishes.
     */
    private var adapter: FloatBannerNetworkResAdapter? = null
    private val timeView: TextView
    private val bannerView: Banner
    private val closeFloatBtn: ImageView

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {

        // Views can only be found after the layout has been inflated into this view, and initData
        // has to run after bannerView is assigned.
        inflate(context, LayoutIds.awaitOwnerAssistFloatWindow, this)

        timeView = findViewById(ViewIds.timeView)
        bannerView = findViewById(ViewIds.bannerView)
        closeFloatBtn = findViewById(ViewIds.closeFloatBtn)
        closeFloatBtn.setOnClickListener(this)

        initData()
    }

    private fun initData() {

        // The dot colours for normal and selected pages come from colour resources.
        val view = IndicatorView(context)
            .setIndicatorColor(ContextCompat.getColor(context, ColorIds.indicatorColor))
            .setIndicatorSelectorColor(ContextCompat.getColor(context, ColorIds.indicatorSelectorColor))

        adapter = FloatBannerNetworkResAdapter()
        adapter?.apply {
            addData(ResUtils.getUrlByPackageName())
        }

        bannerView.setIndicator(view)
        bannerView.setAdapter(adapter)
        bannerView.setAutoPlay(true)
        // Falls back to 4_000L when the system config, its globalTime or bannerLoopInterval is
        // null, so the banner then turns every 4000 ms.
        bannerView.setAutoTurningTime(SystemConfigUtils.sysConfigBean?.globalTime?.bannerLoopInterval ?: 4_000L)
        // Called after the indicator, adapter and interval are set, so turning starts with the
        // full configuration.
        bannerView.startTurning()

    }

    /**
     * Only closeFloatBtn has this listener registered; any other id falls through and nothing
     * happens.
     */
    override fun onClick(view: View) {
        when(view.id) {
            ViewIds.closeFloatBtn -> {
                LaunchGame.windowManage.closeFloat(context, TAG)
            }
        }
    }

    /**
     * A null time leaves the previous text on screen.
     */
    fun updateTime(time: String?) {
        time?.let {
            timeView.text = time
        }
    }

}
