/*
 * Shows the coupon row on an order screen. setData picks the candidate coupon list from the
 * confirm bean and makes a tap on the row open CouponSelectDialog. It then chooses whether to show
 * a hint text or the selected coupon's reduction. Each call replaces the previous click listener
 * and callback.
 */
package com.calmevel.zubajie.page.order.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.spantext.ResourceUtils
import app.spantext.SpanUtils2
import com.ddxf.c.zhzx.R
import com.calmevel.zubajie.databinding.ViewCouponSelectBinding
import com.calmevel.zubajie.page.order.bean.ConfirmOrderBean
import com.calmevel.zubajie.page.order.bean.CouponBean

class CouponSelectView : ConstraintLayout {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attr: AttributeSet?) : super(context, attr)

    private val viewBinding by lazy { ViewCouponSelectBinding.inflate(LayoutInflater.from(context), this, true) }
    fun setData(
        isExtend: Boolean,
        selectBean: CouponBean?,
        confirm: ConfirmOrderBean,
        callback: (bean: CouponBean?) -> Unit
    ) {
        // In extend mode it uses the member order's list, keeping only canUse coupons, and
        // otherwise the top-level list unfiltered. A null list becomes empty.
        val couponList = if (isExtend) {
            confirm.memberOrderVo?.userDiamondCouponVoList?.filter { it.canUse } ?: arrayListOf()
        } else {
            confirm.userDiamondCouponVoList ?: arrayListOf()
        }
        viewBinding.root.setOnClickListener {
            // The dialog never lists type 1 coupons, and its choice, which may be null, goes
            // straight to callback.
            CouponSelectDialog(context,couponList.filter { it.type != 1 }, callback).showDialog()
        }
        // This emptiness check runs before the type 1 filter, so a list holding only type 1
        // coupons still gets the "查看所有优惠券" hint rather than "暂无可用优惠券".
        if (couponList.isEmpty()) {//没有优惠卷
            viewBinding.tvCouponDesc.isVisible = true
            viewBinding.tvCouponReduce.isGone = true
            viewBinding.tvCouponDesc.text =
                SpanUtils2.of("暂无可用优惠券").setForegroundColor(ResourceUtils.getColor(R.color.black_60))
                    .create()

        } else {
            // A type 1 selection is shown the same way as having no selection.
            if (selectBean == null || selectBean.type == 1) {
                viewBinding.tvCouponDesc.isVisible = true
                viewBinding.tvCouponReduce.isGone = true
                viewBinding.tvCouponDesc.text =
                    SpanUtils2.of("查看所有优惠券").setForegroundColor(ResourceUtils.getColor(R.color.black_60))
                        .create()
            } else {
                viewBinding.tvCouponDesc.isGone = true
                viewBinding.tvCouponReduce.isVisible = true
                viewBinding.tvCouponReduce.config(selectBean.couponMoney)
                // Sets isCheck, the flag CouponSelectDialog reads and toggles to track the chosen
                // coupon.
                selectBean.isCheck = true
            }
        }
    }
}
