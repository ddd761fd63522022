/*
 * Shows HourDiscount texts in a row, with a dot after every item except the last.
 */
package com.calmevel.zubajie.page.detail.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ddxf.c.zhzx.R
import com.calmevel.zubajie.page.detail.bean.HourDiscount

@Deprecated("废弃 4-11")
class AccountDetailRentHourAdapter(data: MutableList<HourDiscount>) :
    BaseQuickAdapter<HourDiscount, BaseViewHolder>(
        R.layout.itemview_account_detail_price_renthour_item,
        data
    ) {
    override fun convert(holder: BaseViewHolder, item: HourDiscount) {
        holder.setText(R.id.tv_title, item.content)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // The dot is set after super, so it is not overwritten by convert. Only position data.size
        // - 1 hides it; with 3 items, dots show at positions 0 and 1.
        super.onBindViewHolder(holder, position)

        holder.getView<TextView>(R.id.dot).visibility =
            if (position != data.size - 1) View.VISIBLE else View.GONE
    }

}
