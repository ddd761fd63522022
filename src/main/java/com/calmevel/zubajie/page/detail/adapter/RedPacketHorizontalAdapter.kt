/*
 * Shows each red-packet coupon as a tag labelled with its remark text. It is typically used in a
 * horizontal list, and it reads no other coupon fields.
 */
package com.calmevel.zubajie.page.detail.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ddxf.c.zhzx.R
import com.calmevel.zubajie.page.order.bean.CouponBean

class RedPacketHorizontalAdapter(data: MutableList<CouponBean>) : BaseQuickAdapter<CouponBean, BaseViewHolder>(
    R.layout.itemview_red_packet_tag, data
) {
    override fun convert(holder: BaseViewHolder, item: CouponBean) {
        holder.setText(R.id.tv_content, item.remark)
    }
}
