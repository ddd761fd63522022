/*
 * Renders each HourDiscount as a rounded tag with the same red text on a pale background for every
 * item. The item supplies only the text and, through whether borderColor is present, the border
 * width.
 */
package com.calmevel.zubajie.page.order.adapter

import android.graphics.Color

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ddxf.c.zhzx.R
import com.calmevel.zubajie.page.detail.bean.HourDiscount
import com.vallario.expand.getResColor
import com.vallario.expand.getDp
import com.vallario.widget.widget.RoundTextView

class ConfirmOrderRentDiscountAdapter :
    BaseQuickAdapter<HourDiscount, BaseViewHolder>(R.layout.item_confirm_order_rent_discount) {

    private fun stringToColor(color: String?, defaultColor: Int): Int {
        return try {
            if (color != null) {
                Color.parseColor(color)
            } else {
                getResColor(context, defaultColor)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            getResColor(context, defaultColor)
        }
    }

    override fun convert(holder: BaseViewHolder, item: HourDiscount) {
        val text = holder.getView<RoundTextView>(R.id.text)
        // A null content becomes an empty string, so a recycled holder does not keep an earlier
        // row's text.
        text.setText(if (item.content != null) item.content else "")
        text.setTextColor(getResColor(context, R.color.c_F5222D))
        text.setViewBackgroundColor(getResColor(context, R.color.color_FFF4F4))
        // Both branches set the width because holders are reused. A non-empty borderColor gives a
        // 1dp border in the transparent color resource, not the item's color. A null or empty one
        // gives zero width.
        if (!item.borderColor.isNullOrEmpty()) {
            text.setBorderWidth(getDp(1f))
            text.setBorderColor(getResColor(context, R.color.transparent))
        } else {
            text.setBorderWidth(0f)
        }
    }
}
