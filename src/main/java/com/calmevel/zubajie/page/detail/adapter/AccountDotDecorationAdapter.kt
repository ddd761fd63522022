/*
 * A generic form of the dotted row: one layout shows each element as title text, with a dot after
 * every element except the last. convert chooses the text by runtime type, so only LongPrice,
 * HourDiscount and String elements set a title; any other type leaves whatever text the recycled
 * view already had. The companion factories fix T to each of these three types.
 */
package com.calmevel.zubajie.page.detail.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ddxf.c.zhzx.R
import com.calmevel.zubajie.page.common.removeLastZero
import com.calmevel.zubajie.page.detail.bean.HourDiscount
import com.calmevel.zubajie.page.detail.bean.LongPrice

class AccountDotDecorationAdapter<T>(data: MutableList<T>) :
    BaseQuickAdapter<T, BaseViewHolder>(
        R.layout.itemview_account_detail_price_renthour_item,
        data
    ) {
    override fun convert(holder: BaseViewHolder, app: T) {
        when (app) {
            is LongPrice -> {
                // The text is priceDesc followed by price passed through removeLastZero, then the
                // 元 suffix.
                holder.setText(
                    R.id.tv_title,
                    app.priceDesc + app.price.removeLastZero() + "元"
                )
            }
            is HourDiscount -> {
                holder.setText(R.id.tv_title, app.content)
            }
            is String -> {
                holder.setText(R.id.tv_title, app)
            }
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // The dot visibility is applied after super.onBindViewHolder, so convert cannot change it;
        // only the last position hides the dot.
        holder.getView<TextView>(R.id.dot).visibility =
            if (position != data.size - 1) View.VISIBLE else View.GONE
    }

    /**
     * The factories only pin the type parameter; every instance is built the same way.
     */
    companion object {
        fun hourDiscount(list: MutableList<HourDiscount>): AccountDotDecorationAdapter<HourDiscount> {
            return AccountDotDecorationAdapter(list)
        }

        fun longPrice(data: MutableList<LongPrice>): AccountDotDecorationAdapter<LongPrice> {
            return AccountDotDecorationAdapter(data)
        }

        fun string(list: MutableList<String>): AccountDotDecorationAdapter<String> {
            return AccountDotDecorationAdapter(list)
        }
    }
}
