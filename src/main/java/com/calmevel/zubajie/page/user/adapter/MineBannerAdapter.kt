package com.calmevel.zubajie.page.user.adapter

import com.calmevel.zubajie.page.common.widget.utils.GlideManager
import com.calmevel.zubajie.page.user.bean.BannerListBean
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.ddxf.c.zhzx.R

/** The mine page's banner: one picture per BannerListBean (taps are handled by MineBannerView). */
class MineBannerAdapter(data: List<BannerListBean>) : BannerImageAdapter<BannerListBean>(data) {

    override fun onBindView(holder: BannerImageHolder, data: BannerListBean, position: Int, size: Int) {
        // A null pic is passed on as an empty string, so the loader always gets a non-null address
        // together with the placeholder drawable.
        GlideManager.loadImage(data.pic ?: "", holder.imageView, R.drawable.icon_v3_app_placeholder)
    }
}
