/*
 * Shows VIP red-packet coupons, each with its amount in a PriceUnitView and its minimumDesc text
 * beneath.
 */
package com.calmevel.zubajie.page.order.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ddxf.c.zhzx.R
import com.calmevel.zubajie.page.common.removeLastZero
import com.calmevel.zubajie.page.order.bean.CouponBean
import com.calmevel.zubajie.page.order.widget.PriceUnitView
import com.vallario.expand.autoSize

class VipRedPacketAdapter : BaseQuickAdapter<CouponBean, BaseViewHolder>(R.layout.item_vip_red_packet) {
    override fun convert(holder: BaseViewHolder, item: CouponBean) {
        val tvPrice = holder.getView<PriceUnitView>(R.id.price)
        val tvDesc = holder.getView<TextView>(R.id.desc)
        // The amount passes through removeLastZero before display; the description uses toString,
        // so a null minimumDesc appears as the word null.
        tvPrice.setMoney(item.couponMoney.removeLastZero())
        tvDesc.autoSize(6, 10, 1)
        tvDesc.text = item.minimumDesc.toString()
    }

}
