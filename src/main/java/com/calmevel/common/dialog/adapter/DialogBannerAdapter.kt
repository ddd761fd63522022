package com.calmevel.common.dialog.adapter

import com.calmevel.common.databinding.DialogItemBannerBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import res.LayoutIds

/** The pages of AppImageDialog's banner: one network image per url. */
class DialogBannerAdapter : BaseQuickAdapter<String, BaseViewHolder>(LayoutIds.dialogItemBanner) {

    override fun convert(holder: BaseViewHolder, item: String) {
        // Runs for each recycled item view, and loads the page image from item, one url per page.
        DialogItemBannerBinding.bind(holder.itemView).imageView.load(item)
    }
}
