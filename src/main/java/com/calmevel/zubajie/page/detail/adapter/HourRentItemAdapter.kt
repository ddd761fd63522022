/*
 * Lists hourly rent options as selectable price chips. Each chip shows the hour count, a price
 * prefixed with ¥, and a discount label. The item flagged isDefault is highlighted with an orange
 * border, orange text and a white background. All other items get grey text, a light-grey fill and
 * a zero-width border.
 */
package com.calmevel.zubajie.page.detail.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ddxf.c.zhzx.R
import com.calmevel.cloud.game.expand.toColor
import com.calmevel.zubajie.page.detail.bean.ShortRentPrice
import com.vallario.expand.getDp
import com.vallario.widget.layout.RoundLinearLayout

class HourRentItemAdapter : BaseQuickAdapter<ShortRentPrice, BaseViewHolder>(R.layout.item_hour_rent) {

    override fun convert(holder: BaseViewHolder, item: ShortRentPrice) {
        val priceLayout = holder.getView<RoundLinearLayout>(R.id.priceLayout)
        holder.setText(R.id.hour, "${item.hour}小时")
        // A null or non-positive discount hides the label. setVisible makes it INVISIBLE, not
        // GONE, so the chip keeps its width.
        holder.setVisible(R.id.discount, (item.discount ?: 0f) > 0F)
        // The discount is a fraction scaled to the local 折 convention. For example, 0.8 gives
        // "8.0折". The text is set even when the label is hidden.
        holder.setText(R.id.discount, "${(item.discount ?: 0f) * 10}折")
        holder.setText(R.id.price, "¥${item.price}")
        // The border color is set on every binding, so only the width below decides whether the
        // border shows.
        priceLayout.borderColor = context.toColor(R.color.c_FF6B00)
        // Every style property is assigned in both branches, which stops recycled chips from
        // keeping the default highlight. A null isDefault counts as not default.
        if (item.isDefault == true) {
            priceLayout.borderWidth = getDp(2f)
            holder.setTextColor(R.id.hour, context.toColor(R.color.c_FF6B00))
            holder.setTextColor(R.id.price, context.toColor(R.color.c_FF6B00))
            priceLayout.viewBackgroundColor = context.toColor(R.color.white)
        } else {
            priceLayout.borderWidth = getDp(0f)
            holder.setTextColor(R.id.hour, context.toColor(R.color.c_666666))
            holder.setTextColor(R.id.price, context.toColor(R.color.c_666666))
            priceLayout.viewBackgroundColor = context.toColor(R.color.c_F7F7F7)
        }
    }
}
