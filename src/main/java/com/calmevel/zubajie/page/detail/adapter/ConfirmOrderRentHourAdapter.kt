/*
 * Lists hourly-rent discount labels on the order confirmation screen. Each label shows its text,
 * and can also carry server-supplied hex strings for its text color and its card background.
 * Strings that are empty or null leave the layout's colors in place.
 */
package com.calmevel.zubajie.page.detail.adapter

import android.graphics.Color
import androidx.cardview.widget.CardView
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ddxf.c.zhzx.R
import com.calmevel.zubajie.page.detail.bean.HourDiscount

class ConfirmOrderRentHourAdapter(data: MutableList<HourDiscount>) :
    BaseQuickAdapter<HourDiscount, BaseViewHolder>(R.layout.itemview_confirm_order_renthour_price_item, data) {
    override fun convert(holder: BaseViewHolder, item: HourDiscount) {
        holder.setText(R.id.tv_title, item.content)
        // Color.parseColor throws IllegalArgumentException on a malformed string. The catch logs
        // it and skips the rest, so a bad text color also skips the background, and a recycled row
        // may keep the previous item's colors.
        try {
            if (item.color?.isNotEmpty() == true) {
                holder.setTextColor(R.id.tv_title, Color.parseColor(item.color))
            }
            if (item.backColor?.isNotEmpty() == true) {
                holder.getView<CardView>(R.id.card_view).setCardBackgroundColor(Color.parseColor(item.backColor))
            }
        } catch (e: Exception) {
            LogUtils.d(e.localizedMessage)
        }
    }
}
