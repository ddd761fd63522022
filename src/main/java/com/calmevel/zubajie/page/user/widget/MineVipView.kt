/*
 * A FrameLayout showing the user's VIP card: setData fills it from UserMemberInfoBean, setNoLogin
 * shows fixed promotional text, and a tap on the card or its open button goes to the OPEN_VIP web
 * page.
 */
package com.calmevel.zubajie.page.user.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.blankj.utilcode.util.TimeUtils
import com.calmevel.common.expand.toPrice
import com.calmevel.zubajie.H5Address
import com.calmevel.zubajie.databinding.ViewMineVipBinding
import com.calmevel.zubajie.page.user.bean.UserMemberInfoBean
import com.calmevel.zubajie.router.RouteTo
import java.math.BigDecimal

class MineVipView : FrameLayout, View.OnClickListener {

    /**
     * Inflated with attachToParent false, so the constructor must add the root with addView
     * itself.
     */
    private val viewBinding: ViewMineVipBinding by lazy {
        ViewMineVipBinding.inflate(LayoutInflater.from(context), this, false)
    }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attributeSet: AttributeSet?) : super(
        context, attributeSet
    ) {
        addView(viewBinding.root)
        viewBinding.openBtn.setOnClickListener(this)
        viewBinding.root.setOnClickListener(this)
    }

    fun setData(data: UserMemberInfoBean?) {
        if (null == data) {
            return
        }
        // A null status, or any status other than 1, is shown as not a member with the summed
        // monthly savings. For example, a discount of 10 plus a red packet of 5 gives the total
        // "15" before toPrice formatting.
        if (data.status == null || data.status != 1) {
            viewBinding.tvVip.text = "VIP会员"
            val total =
                BigDecimal((data.discountPriceTotal ?: 0).toString()).add(BigDecimal((data.redPacketPriceTotal ?: 0).toString()))
                    .toString()
            viewBinding.totalCoupon.text = "每月享${total.toPrice()}元优惠"
            viewBinding.openBtn.visibility = visibility
        } else {
            // Member levels other than 5, 10 and 15 leave tvVip's previous text unchanged.
            when (data.memberLevel) {
                5 -> {
                    viewBinding.tvVip.text = "月卡会员"
                }
                10 -> {
                    viewBinding.tvVip.text = "季卡会员"
                }
                15 -> {
                    viewBinding.tvVip.text = "年卡会员"
                }
            }
            //有效期
            val endTime = data.endTime
            // A missing endTime is formatted from 0 millis rather than skipped.
            val time = TimeUtils.millis2String((endTime ?: 0L), "yyyy-MM-dd")
            viewBinding.totalCoupon.text = "有效期至${time}，已省${data.hasDiscountMoney?.toString()?.toPrice()}元"
            viewBinding.openBtn.visibility = GONE
        }
    }

    fun setNoLogin() {
        viewBinding.tvVip.text = "VIP 会员"
        viewBinding.totalCoupon.text = "租号9折 · 每月领123元红包"
        viewBinding.openBtn.visibility = visibility
    }

    /**
     * The clicked view is ignored, so both listeners lead to the same page.
     */
    override fun onClick(v: View?) {
        RouteTo.baseAppWeb(H5Address.OPEN_VIP)
    }
}
