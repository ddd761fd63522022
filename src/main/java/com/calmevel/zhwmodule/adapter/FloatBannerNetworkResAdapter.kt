/*
 * Binds each string item to the row's ivBanner ImageView by passing it to Glide as the image
 * source.
 */
package com.calmevel.zhwmodule.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.calmevel.zhwmodule.LayoutIds
import com.ddxf.c.zhzx.R.id as ViewIds
import com.calmevel.zhwmodule.ZhwApp

class FloatBannerNetworkResAdapter: BaseQuickAdapter<String, BaseViewHolder>(LayoutIds.floatBannerItem){
    override fun convert(holder: BaseViewHolder, item: String) {
        val ivBanner =  holder.getView<ImageView>(ViewIds.ivBanner)

        // Glide is keyed to the application, so each request follows the app lifecycle rather than
        // the host screen's.
        Glide.with(ZhwApp.mApplication)
            .load(item)
            .into(ivBanner)
    }

}
