/*
 * Shows quick link tiles with a network image and a title, and marks the selected tile with the
 * sl_selected view and item_check_color title text.
 */
package com.calmevel.zubajie.page.home.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ddxf.c.zhzx.R
import com.calmevel.zubajie.page.home.bean.QuickLinkBean
import com.vallario.widget.image.NetworkRoundImageView

import resource.getColors

class QuickLinkAdapter(data: MutableList<QuickLinkBean>) :
    BaseQuickAdapter<QuickLinkBean, BaseViewHolder>(
        R.layout.itemview_quick_link, data
    ) {
    override fun convert(holder: BaseViewHolder, item: QuickLinkBean) {
        // A null pic or name is bound as an empty string.
        holder.getView<NetworkRoundImageView>(R.id.img_pic).load(item.pic ?: "")
        holder.setText(R.id.tv_title, item.name ?: "")

        // Each branch sets both the marker and the color, so a reused holder never keeps the
        // previous tile's selected look.
        if (item.isSelected) {
            holder.setGone(R.id.sl_selected, false)
            holder.setTextColor(R.id.tv_title, R.color.item_check_color.getColors())
        } else {
            holder.setGone(R.id.sl_selected, true)
            holder.setTextColor(R.id.tv_title, R.color.c_back_171B1F.getColors())
        }

    }
}
