package com.calmevel.zubajie.page.user.adapter

import android.graphics.Color
import android.text.TextUtils
import androidx.core.content.ContextCompat
import com.calmevel.common.expand.toPrice
import com.calmevel.zubajie.page.order.bean.CouponBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ddxf.c.zhzx.R

/**
 * The user's coupons (my coupons and coupon history) on the coupon row: amount, name, condition and
 * validity. The "use" button (R.id.getBtn) shows only on a coupon still to be used (status 0);
 * used or expired ones in the history have none. The selection mark is for the order dialogs only.
 */
class CouponListAdapter(data: MutableList<CouponBean>) :
    BaseQuickAdapter<CouponBean, BaseViewHolder>(R.layout.itemview_coupon_list, data) {

    override fun convert(holder: BaseViewHolder, item: CouponBean) {
        // The selection mark is always hidden in this list.
        holder.setGone(R.id.checkBtn, true)
        // A null status counts as 0, so such a coupon still shows the use button.
        holder.setGone(R.id.getBtn, (item.status ?: 0) != 0)
        holder.setText(R.id.price, item.couponMoney?.toPrice() ?: "")
        holder.setText(R.id.title, item.couponName ?: item.title ?: "")
        holder.setText(R.id.desc, item.minimumDesc ?: item.remark)
        // The subtitle replaces the dates. Otherwise the list shows "start - end", or only the one
        // that exists.
        holder.setText(R.id.time, item.subtitle ?: listOfNotNull(item.startTime, item.endTime).joinToString(" - "))
        holder.setTextColor(R.id.time, colorOf(item.descColor))
    }

    /** A server colour such as "#FF0000"; empty or unreadable gives the default grey. */
    private fun colorOf(color: String?): Int =
        try {
            // parseColor throws IllegalArgumentException on an unknown string; the catch below
            // gives the grey instead.
            if (!TextUtils.isEmpty(color)) Color.parseColor(color)
            else ContextCompat.getColor(context, R.color.c_1C202C_50)
        } catch (e: IllegalArgumentException) {
            ContextCompat.getColor(context, R.color.c_1C202C_50)
        }
}
