/*
 * Binds each ShortRentPricesBean as a renewal duration option. An isDefault of true gives the
 * highlighted border, text color and white background. False or null gives the plain look. The
 * content line joins hour and price with a yuan sign.
 */
package com.calmevel.zubajie.page.order.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ddxf.c.zhzx.R
import com.calmevel.common.expand.toPrice
import com.calmevel.zubajie.page.order.bean.RenewInfoBean
import com.vallario.expand.getResColor
import com.vallario.widget.layout.RoundLinearLayout

class RenewalTimeAdapter :
    BaseQuickAdapter<RenewInfoBean.ShortRentPricesBean, BaseViewHolder>(R.layout.item_renewal_time) {

    override fun convert(holder: BaseViewHolder, item: RenewInfoBean.ShortRentPricesBean) {

        val ok = holder.getView<RoundLinearLayout>(R.id.item)
        if (item.isDefault == true) {
            ok.setBorderColor(getResColor(context, R.color.order_detail_secondary_color))
            ok.setViewBackgroundColorRes(R.color.white)
            holder.setTextColor(
                R.id.content,
                getResColor(context, R.color.order_detail_secondary_color)
            )
        } else {
            ok.setBorderColor(getResColor(context, R.color.transparent))
            holder.setTextColor(R.id.content, getResColor(context, R.color.black_60))
            ok.setViewBackgroundColorRes(R.color.color_F7F7F7)
        }

        // A null discount counts as 0, so the tag shows only for a positive discount.
        holder.setVisible(R.id.tag, (item.discount ?: 0f) > 0f)
        holder.setText(
            R.id.content,
            item.hour.toString() + "小时  \u00a5" + item.price
        )

        // The tag text is the discount times 10 through toPrice, followed by the 折 suffix. For
        // example, 0.8 gives toPrice(8.0). The text is set even when the tag is hidden.
        holder.setText(
            R.id.tag,
            "${((item.discount ?: 0f) * 10).toPrice()} 折"
        )

    }
}
