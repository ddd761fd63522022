/*
 * Lists payment options for opening a VIP membership. Each row shows an icon, a name, an optional
 * description and a check mark, and it is dimmed to 0.4 alpha when disabled. A partial rebind with
 * the payload "updateCheck" redraws only the check mark, so a selection change can be shown
 * without rebinding the whole row.
 */
package com.calmevel.zubajie.page.home.adapter

import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ddxf.c.zhzx.R
import com.calmevel.zubajie.page.user.bean.OpenVipPayType

class OpenVipPayTypeAdapter :
    BaseQuickAdapter<OpenVipPayType, BaseViewHolder>(R.layout.item_open_vip_pay_type) {
    override fun convert(holder: BaseViewHolder, item: OpenVipPayType) {
        holder.setImageResource(androidx.work.R.id.icon, item.icon)
        holder.setText(R.id.name, item.name)
        holder.setText(R.id.desc, item.desc)
        // An empty description hides its view instead of leaving a blank line.
        holder.setGone(R.id.desc, TextUtils.isEmpty(item.desc))
        holder.setImageResource(
            R.id.checkBtn,
            if (item.isCheck) R.drawable.ic_select else R.drawable.ic_select_un
        )
        holder.itemView.alpha = if (item.isDisable) 0.4f else 1.0f
        // Rows whose type is -1 show no check mark at all.
        holder.setGone(R.id.checkBtn, item.type == -1)
    }

    override fun convert(holder: BaseViewHolder, item: OpenVipPayType, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        payloads.forEach {
            // Payloads are compared by their string form, so any object whose toString gives
            // "updateCheck" triggers the refresh.
            if (it.toString() == "updateCheck") {
                holder.setImageResource(
                    R.id.checkBtn,
                    if (item.isCheck) R.drawable.ic_select else R.drawable.ic_select_un
                )
            }
        }

    }
}
