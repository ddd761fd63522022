/*
 * Binds a list of drawable resource IDs to a grid or list, setting each ID as the image of the
 * single-image layout.
 */
package com.calmevel.zubajie.page.detail.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ddxf.c.zhzx.R

class BannerImageAdapter : BaseQuickAdapter<Int, BaseViewHolder>(R.layout.layout_just_img) {

    override fun convert(helper: BaseViewHolder, item: Int) {
        helper.setImageResource(R.id.imgContent, item)
    }
}
