/*
 * Lists payment-type keys and marks one as chosen. setCurrentPayType stores the chosen key and
 * redraws all rows. convert maps each known key to an icon and label, then picks the check image
 * by comparing the row's key with the stored one.
 */
package com.calmevel.zubajie.page.order.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ddxf.c.zhzx.R

class RenewalTimePayTypeAdapter :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_renewal_time_pay_type) {

    private var currentPayType = ""

    fun setCurrentPayType(payType: String?) {
        this.currentPayType = payType ?: ""
        // Rebinding every row makes the previously checked row lose its mark as well.
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: String) {
        // The keys wx, wxWap and wxMini share one icon and label. A key not listed here sets
        // neither icon nor name.
        when (item) {
            "ali" -> {
                holder.setImageResource(R.id.icon, R.drawable.ic_svg_ali_pay)
                holder.setText(R.id.name, "支付宝")
            }
            "wx" -> {
                holder.setImageResource(R.id.icon, R.drawable.svg_wechat_pay)
                holder.setText(R.id.name, "微信支付")
            }
            "wxWap" -> {
                holder.setImageResource(R.id.icon, R.drawable.svg_wechat_pay)
                holder.setText(R.id.name, "微信支付")
            }
            "wxMini" -> {
                holder.setImageResource(R.id.icon, R.drawable.svg_wechat_pay)
                holder.setText(R.id.name, "微信支付")
            }
            "huabei" -> {
                holder.setImageResource(R.id.icon, R.drawable.ic_svg_ali_hua_bei_pay)
                holder.setText(R.id.name, "花呗支付")
            }
        }
        if (currentPayType == item) {
            holder.setImageResource(R.id.check, R.drawable.ic_select)
        } else {
            holder.setImageResource(R.id.check, R.drawable.ic_select_un)
        }

    }
}
