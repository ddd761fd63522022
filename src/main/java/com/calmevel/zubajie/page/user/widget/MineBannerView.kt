/*
 * A FrameLayout wrapping an inflated Banner; setData fills the banner with BannerListBean items,
 * loops through them automatically and routes each tap through RouterManage using that item's
 * route.
 */
package com.calmevel.zubajie.page.user.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.ddxf.c.zhzx.R
import com.calmevel.router.RouterManage
import com.calmevel.zubajie.page.user.adapter.MineBannerAdapter
import com.calmevel.zubajie.page.user.bean.BannerListBean
import com.youth.banner.Banner
import com.youth.banner.indicator.CircleIndicator

class MineBannerView : FrameLayout {
    private var banner: Banner<BannerListBean, MineBannerAdapter>? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attributeSet: AttributeSet?) : super(
        context, attributeSet
    ) {
        inflate(context, R.layout.view_mine_banner, this)
        // In the layout editor banner stays null, so every later banner call is skipped.
        if (!isInEditMode) {
            banner = findViewById(R.id.banner)
        }
    }

    fun setData(
        listData: List<BannerListBean>?,
        interval: Long? = 3000
    ) {
        // A null or empty list hides the whole view instead of showing an empty banner; a later
        // non-empty call makes it visible again.
        if (listData.isNullOrEmpty()) {
            visibility = GONE
            return
        }
        visibility = VISIBLE
        val mineBannerAdapter = MineBannerAdapter(listData)
        banner?.setAdapter(mineBannerAdapter)
        banner?.setIndicator(CircleIndicator(context))
        banner?.setLoopTime(interval ?: 3000L)
        banner?.isAutoLoop(true)
        // Only an AppCompatActivity context ties the banner to a lifecycle; any other context gets
        // no observer.
        if (context is AppCompatActivity) {
            banner?.addBannerLifecycleObserver(context as AppCompatActivity)
        }
        banner?.setOnBannerListener { data, _ ->
            RouterManage.executeRouter(context, data?.route)
        }
    }
}
