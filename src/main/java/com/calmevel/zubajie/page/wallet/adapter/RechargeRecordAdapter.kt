package com.calmevel.zubajie.page.wallet.adapter

import com.calmevel.zubajie.page.wallet.bean.RechargeRecordBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ddxf.c.zhzx.R

/**
 * The wallet's recent movements (recharges and spending): what it was, when, and the amount as the
 * server formats it. The list is the one the activity holds, so it fills it and notifies.
 */
class RechargeRecordAdapter(data: MutableList<RechargeRecordBean>) :
    BaseQuickAdapter<RechargeRecordBean, BaseViewHolder>(R.layout.item_recharge_record, data) {

    override fun convert(holder: BaseViewHolder, item: RechargeRecordBean) {
        holder.setText(R.id.tv_title, item.title ?: "")
        holder.setText(R.id.tv_time, item.createTime ?: "")
        // The amount is shown as the server formats it; no sign or symbol is added.
        holder.setText(R.id.tv_money, item.money ?: "")
    }
}
