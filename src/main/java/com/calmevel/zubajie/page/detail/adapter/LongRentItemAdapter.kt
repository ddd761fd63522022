/*
 * Lists daily long-rent options as selectable price chips, mirroring the hourly adapter. Each chip
 * shows the day count, a ¥ price and an optional server-written discount description. The item
 * whose isDefault is true gets a 2-unit orange border, orange text and a white fill. Other items
 * get grey text, a light-grey background and zero border width.
 */
package com.calmevel.zubajie.page.detail.adapter

import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ddxf.c.zhzx.R
import com.calmevel.cloud.game.expand.toColor
import com.calmevel.zubajie.page.detail.bean.LongRentPrice
import com.vallario.expand.getDp
import com.vallario.widget.layout.RoundLinearLayout

class LongRentItemAdapter : BaseQuickAdapter<LongRentPrice, BaseViewHolder>(R.layout.item_long_rent) {

    override fun convert(holder: BaseViewHolder, item: LongRentPrice) {
        val priceLayout = holder.getView<RoundLinearLayout>(R.id.priceLayout)
        holder.setText(R.id.day, "${item.day}天")
        holder.setText(R.id.price, "¥${item.price}")
        // An empty or null discountDesc makes the label INVISIBLE, not GONE, so chip sizes stay
        // uniform across the row.
        holder.setVisible(R.id.discount, !TextUtils.isEmpty(item.discountDesc))
        holder.setText(R.id.discount, item.discountDesc)
        // The border color is constant, so toggling the border width alone selects or deselects
        // the chip.
        priceLayout.borderColor = context.toColor(R.color.c_FF6B00)
        // Each branch resets every styled property, because recycled holders would otherwise keep
        // the previous item's highlight.
        if (item.isDefault == true) {
            priceLayout.borderWidth = getDp(2f)
            holder.setTextColor(R.id.day, context.toColor(R.color.c_FF6B00))
            holder.setTextColor(R.id.price, context.toColor(R.color.c_FF6B00))
            priceLayout.viewBackgroundColor = context.toColor(R.color.white)
        } else {
            priceLayout.borderWidth = getDp(0f)
            holder.setTextColor(R.id.day, context.toColor(R.color.c_666666))
            holder.setTextColor(R.id.price, context.toColor(R.color.c_666666))
            priceLayout.viewBackgroundColor = context.toColor(R.color.c_F7F7F7)
        }
    }

}
