/*
 * Binds each CouponBean to one coupon row: the amount view shows couponMoney after removeLastZero,
 * and the description view gets its auto-size setup before minimumDesc is set as its text.
 */
package com.calmevel.zubajie.page.order.adapter

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ddxf.c.zhzx.R
import com.calmevel.common.view.NumberTextView
import com.calmevel.zubajie.page.common.removeLastZero
import com.calmevel.zubajie.page.order.bean.CouponBean
import com.vallario.expand.autoSize

class ConfirmOrderCouponItemAdapter :
    BaseQuickAdapter<CouponBean, BaseViewHolder>(R.layout.item_confirm_order_coupon_item) {

    override fun convert(holder: BaseViewHolder, item: CouponBean) {
        val amount = holder.getView<NumberTextView>(R.id.amount)
        val desc = holder.getView<TextView>(R.id.desc)
        amount.text = removeLastZero(item.couponMoney)
        // The auto-size setup runs on every bind, before the text is assigned.
        desc.autoSize(6, 10, 1)
        desc.text = item.minimumDesc
    }
}
