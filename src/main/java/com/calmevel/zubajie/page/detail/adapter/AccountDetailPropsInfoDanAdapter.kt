/*
 * Binds each PeaceHonourVo to a row showing its name and value as text and its pic in a
 * NetworkImageView; no data list is passed to the constructor, so items are supplied later.
 */
package com.calmevel.zubajie.page.detail.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ddxf.c.zhzx.R
import com.calmevel.zubajie.page.detail.bean.PeaceHonourVo
import com.vallario.widget.image.NetworkImageView

class AccountDetailPropsInfoDanAdapter :
    BaseQuickAdapter<PeaceHonourVo, BaseViewHolder>(R.layout.item_props_dan_info) {

    override fun convert(holder: BaseViewHolder, item: PeaceHonourVo) {
        holder.setText(R.id.itemName, item.name)
        holder.setText(R.id.itemValue, item.value)
        holder.getView<NetworkImageView>(R.id.itemIcon).load(item.pic)
    }
}
