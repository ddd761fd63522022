/*
 * Binds each AccountDetailBean.Tc as a time option. isSelected picks one of two backgrounds, and
 * the price is passed through toPrice into a PriceUnitView whose unit suffix depends on
 * accountPriceType.
 */
package com.calmevel.zubajie.page.order.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ddxf.c.zhzx.R
import com.calmevel.common.expand.toPrice
import com.calmevel.zubajie.page.detail.bean.AccountDetailBean
import com.calmevel.zubajie.page.order.widget.PriceUnitView
import com.vallario.widget.layout.RoundLinearLayout

class ConfirmOrderTimeItemAdapter :
    BaseQuickAdapter<AccountDetailBean.Tc, BaseViewHolder>(R.layout.item_confirm_order_time_item) {

    override fun convert(holder: BaseViewHolder, item: AccountDetailBean.Tc) {
        val rootView = holder.getView<RoundLinearLayout>(R.id.rootView)
        if (item.isSelected) {
            rootView.setViewBackgroundColorRes(R.color.color_FFF4F4)
        } else {
            rootView.setViewBackgroundColorRes(R.color.color_F7F7F7)
        }

        holder.setText(R.id.name, item.name)

        val viewById = holder.getView<PriceUnitView>(R.id.price)
        // A null price passes null to setMoney instead of a formatted value.
        viewById.setMoney(item.price?.toPrice())
        // Only accountPriceType 1 gets the per-hour suffix. Any other value clears it, so a reused
        // holder never keeps a stale unit.
        when (item.accountPriceType) {
            1 -> {
                viewById.setUnit("/时")
            }
            else -> {
                viewById.setUnit("")
            }
        }
    }
}
