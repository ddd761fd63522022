/*
 * Binds each WzNationalHeroes item to a cell with two images (bgPic into iconBg, pic into the
 * round icon) and its name as text; no data list is passed to the constructor, so items are set
 * later.
 */
package com.calmevel.zubajie.page.detail.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ddxf.c.zhzx.R
import com.calmevel.zubajie.page.detail.bean.WzNationalHeroes
import com.vallario.widget.image.NetworkImageView
import com.vallario.widget.image.NetworkRoundImageView

class AccountDetailPropsInfoGbHeroAdapter :
    BaseQuickAdapter<WzNationalHeroes, BaseViewHolder>(R.layout.itemview_props_gb_hero) {

    override fun convert(holder: BaseViewHolder, item: WzNationalHeroes) {
        holder.getView<NetworkImageView>(R.id.iconBg).load(item.bgPic)
        holder.getView<NetworkRoundImageView>(R.id.icon).load(item.pic)
        holder.setText(R.id.name, item.name)
    }
}
