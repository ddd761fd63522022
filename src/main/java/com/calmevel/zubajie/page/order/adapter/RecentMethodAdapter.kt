/*
 * Binds selectable package options, showing each option's name, its price and, when it has a
 * single hour value, an hourly price line. Selection is shown through the ShadowLayout stroke and
 * background together with the name colour, and the payback views are hidden on every bind.
 */
package com.calmevel.zubajie.page.order.adapter

import app.spantext.ResourceUtils
import app.spantext.SpanUtils2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ddxf.c.zhzx.R
import com.calmevel.zubajie.page.detail.bean.AccountDetailBean
import com.lihang.ShadowLayout

class RecentMethodAdapter(data: MutableList<AccountDetailBean.Tc>) :
    BaseQuickAdapter<AccountDetailBean.Tc, BaseViewHolder>(
        R.layout.itemview_recent_method, data
    ) {
    override fun convert(holder: BaseViewHolder, item: AccountDetailBean.Tc) {
        val slLayout = holder.getView<ShadowLayout>(R.id.sl_content)
        // setForegroundColor tints only the segment before append, so hourPrice "12" gives "¥12/h"
        // with "¥12" in red and "/h" in the default colour.
        val price =
            SpanUtils2.of("\u00a5${(item.hourPrice)}")
                .setForegroundColor(ResourceUtils.getColor(R.color.c_ff3022))
                .append("/h").get()

        holder.setText(R.id.tv_origin_price, price)

        if (item.isSelected) {
            slLayout.setStrokeColor(ResourceUtils.getColor(R.color.c_f5832f_50))
            slLayout.setLayoutBackground(ResourceUtils.getColor(R.color.c_ff9446_15))
            holder.setTextColor(R.id.tv_method, ResourceUtils.getColor(R.color.c_f5832f))
        } else {
            slLayout.setStrokeColor(ResourceUtils.getColor(R.color.c_E7E7E8))
            slLayout.setLayoutBackground(ResourceUtils.getColor(R.color.white))
            holder.setTextColor(R.id.tv_method, ResourceUtils.getColor(R.color.c_back_171B1F_70))
        }

        // These visibilities are reset on each bind so a recycled row never shows the payback
        // countdown or the payback tag.
        holder
            .setGone(R.id.cv_pay_back_last_time, true)
            .setGone(R.id.tv_method, false)
            .setGone(R.id.img_pay_back_tag, true)

        // The hourly line appears only when minHour equals maxHour and hourPrice is non-empty; a
        // range of hours or a missing hourPrice hides it.
        if (item.minHour == item.maxHour) {
            if (item.hourPrice.isNullOrEmpty()) {
                holder.setGone(R.id.tv_origin_price, true)
            } else {
                holder.setGone(R.id.tv_origin_price, false)
            }
        } else {
            holder.setGone(R.id.tv_origin_price, true)
        }
        holder.setText(R.id.tv_method, item.name)

        holder
            .setText(
                R.id.tv_price1,
                SpanUtils2.of("\u00a5")
                    .setProportion(.75f).append(item.price ?: "").get()
            )
    }
}
