/*
 * Binds banner entries to the banner library's image holders, loading each entry's url into the
 * holder's ImageView through GlideManager.
 */
package com.calmevel.zubajie.page.home.adapter

import com.calmevel.zubajie.page.common.widget.utils.GlideManager
import com.calmevel.zubajie.page.home.bean.GameBannerBean
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder

class GameBannerAdapter(data: List<GameBannerBean.BannerInfo>) :
    BannerImageAdapter<GameBannerBean.BannerInfo>(data) {

    override fun onBindView(
        holder: BannerImageHolder,
        data: GameBannerBean.BannerInfo,
        position: Int,
        size: Int
    ) {
        // A null url is passed on as an empty string; position and size are ignored.
        GlideManager.loadImage(data.url ?: "", holder.imageView)
    }
}
