/*
 * Shows each PropCount as an upper value over a lower caption, with a divider after every row
 * except the last.
 */
package com.calmevel.zubajie.page.home.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ddxf.c.zhzx.R
import com.calmevel.zubajie.page.detail.bean.PropCount

class AccountPropCountAdapter(data: MutableList<PropCount>) :
    BaseQuickAdapter<PropCount, BaseViewHolder>(R.layout.itemview_account_prop_count, data) {

    public override fun convert(holder: BaseViewHolder, item: PropCount) {
        holder.setText(R.id.tv_content, item.upContent)
            .setText(R.id.tv_title, item.downContent)
        // Both branches set visibility because holders are recycled. With 3 items, only position 2
        // hides view_line.
        if (holder.bindingAdapterPosition == data.size - 1) {
            holder.setGone(R.id.view_line, true)
        } else {
            holder.setGone(R.id.view_line, false)
        }
    }

}
