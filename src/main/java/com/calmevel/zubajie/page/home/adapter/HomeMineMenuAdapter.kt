/*
 * Binds menu entries for the mine page: the icon is loaded from pic, the label comes from desc,
 * and a mark is shown only for a positive status.
 */
package com.calmevel.zubajie.page.home.adapter

import com.ddxf.c.zhzx.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.calmevel.zubajie.page.user.bean.MineMenuBean
import com.vallario.widget.image.NetworkImageView

class HomeMineMenuAdapter :
    BaseQuickAdapter<MineMenuBean, BaseViewHolder>(R.layout.item_home_mine_menu) {
    override fun convert(holder: BaseViewHolder, item: MineMenuBean) {
        holder.getView<NetworkImageView>(androidx.work.R.id.icon).load(item.pic)
        holder.setText(R.id.name, item.desc)
        // A null status counts as 0, so the mark is hidden for null, 0 or any negative status.
        holder.setGone(R.id.mark, (item.status ?: 0) <= 0)
    }
}
