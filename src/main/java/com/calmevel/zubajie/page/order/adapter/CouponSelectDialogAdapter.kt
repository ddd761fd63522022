/*
 * Lists coupons in a selection dialog, where every row hides getBtn and shows checkBtn with an
 * icon that reflects the coupon's isCheck flag. Text fields come straight from CouponBean, and the
 * time line is tinted by a colour string from the bean, with a fixed resource colour as fallback.
 */
package com.calmevel.zubajie.page.order.adapter

import android.graphics.Color
import android.text.TextUtils
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ddxf.c.zhzx.R
import com.calmevel.common.expand.toPrice
import com.calmevel.zubajie.page.order.bean.CouponBean

class CouponSelectDialogAdapter : BaseQuickAdapter<CouponBean, BaseViewHolder>(R.layout.itemview_coupon_list) {

    override fun convert(holder: BaseViewHolder, item: CouponBean) {
        holder.setGone(R.id.getBtn, true)
        holder.setGone(R.id.checkBtn, false)
        // A null couponMoney shows an empty price instead of calling toPrice.
        holder.setText(R.id.price, item.couponMoney?.toPrice() ?: "")
        holder.setText(R.id.desc, item.remark)
        holder.setText(R.id.title, item.couponName ?: "")
        holder.setText(R.id.time, item.subtitle)
        holder.setTextColor(R.id.time, getColorByString(item.descColor ?: ""))
        if (item.isCheck) {
            holder.setImageResource(R.id.checkBtn, R.drawable.ic_select_coupon)
        } else {
            holder.setImageResource(R.id.checkBtn, R.drawable.ic_select_un)
        }
    }

    /**
     * Turns a colour string such as "#FF9446" into a colour int; null or empty input, or text that
     * Color.parseColor rejects by throwing, falls back to the c_1C202C_50 resource so a malformed
     * value does not abort the bind.
     */
    @ColorInt
    private fun getColorByString(color: String?): Int {
        return try {
            if (!TextUtils.isEmpty(color)) {
                Color.parseColor(color)
            } else {
                ContextCompat.getColor(
                    context,
                    R.color.c_1C202C_50
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ContextCompat.getColor(
                context,
                R.color.c_1C202C_50
            )
        }
    }
}
