/*
 * Shows the VIP discount row on the order confirmation page and lets the user switch to it.
 * setData picks the best usable type-1 coupon and sets the tag, price cut and tip according to the
 * coupon already chosen. A tap shows the cut and passes the coupon to selectCallback. With no such
 * coupon, dismissCallback runs instead.
 */
package com.calmevel.zubajie.page.order.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.calmevel.zubajie.databinding.ViewVipDiscountBinding
import com.calmevel.zubajie.page.order.bean.ConfirmOrderBean
import com.calmevel.zubajie.page.order.bean.CouponBean
import com.calmevel.zubajie.page.order.util.CouponUtils

class VipDiscountView : ConstraintLayout {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Inflation is lazy, so the layout is built and attached on the first setData that touches a
     * child.
     */
    private val viewBinding: ViewVipDiscountBinding by lazy {
        ViewVipDiscountBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun setData(
        isOpenVip: Boolean,
        currentCoupon: CouponBean?,
        confirm: ConfirmOrderBean,
        selectCallback: (CouponBean) -> Unit,
        dismissCallback: () -> Unit
    ) {
        // With the VIP being opened, only usable memberOrderVo coupons count. Otherwise the
        // order's own list is taken, and the canUse filter below covers it. A missing list becomes
        // empty and ends in dismissCallback.
        val userDiamondCouponVoList = if (isOpenVip) {
            confirm.memberOrderVo?.userDiamondCouponVoList?.filter { it.canUse } ?: ArrayList()
        } else {
            confirm.userDiamondCouponVoList ?: ArrayList()
        }

        // The usable type-1 coupon with the smallest discountNum wins. A null discountNum ranks as
        // 1F, so 0.8, 0.9 and null give the 0.8 coupon.
        val userCoupon = userDiamondCouponVoList.filter { it.type == 1 }.filter { it.canUse }
            .minByOrNull { it.discountNum ?: 1F }

        if (userCoupon != null) {
            when {
                // A type-1 coupon is already selected, so the computed cut replaces the VIP tag
                // and the tip says the VIP discount was chosen.
                currentCoupon?.type == 1 -> {
                    viewBinding.vipTag.visibility = View.GONE
                    viewBinding.tvReducePrice.visibility = View.VISIBLE
                    viewBinding.tvReducePrice.text = String.format(
                        " - ¥%s", CouponUtils.calculateDiscountMoney(
                            userCoupon, confirm
                        )
                    )
                    viewBinding.desc.text = "红包与折扣无法同享，已选择VIP折扣"
                    viewBinding.llTips.visibility = View.VISIBLE
                }

                // Another coupon is selected, so the VIP tag and remark stay and the tip says the
                // red packet was chosen.
                currentCoupon != null -> {
                    viewBinding.vipTag.visibility = View.VISIBLE
                    viewBinding.tvReducePrice.visibility = View.GONE
                    viewBinding.vipDesc.text = userCoupon.remark
                    viewBinding.desc.text = "红包与折扣无法同享，已选择红包"
                    viewBinding.llTips.visibility = View.VISIBLE
                }

                else -> {
                    // Nothing is selected yet, so this looks like the branch above but with the
                    // tip hidden.
                    viewBinding.vipTag.visibility = View.VISIBLE
                    viewBinding.tvReducePrice.visibility = View.GONE
                    viewBinding.vipDesc.text = userCoupon.remark
                    viewBinding.desc.text = "红包与折扣无法同享，已选择红包"
                    viewBinding.llTips.visibility = View.GONE
                }
            }
            // Each setData replaces this listener, binding it to the newest coupon and callbacks.
            setOnClickListener {
                viewBinding.vipTag.visibility = View.GONE
                viewBinding.tvReducePrice.visibility = View.VISIBLE
                viewBinding.tvReducePrice.text = String.format(
                    " - ¥%s", CouponUtils.calculateDiscountMoney(
                        userCoupon, confirm
                    )
                )
                viewBinding.desc.text = "红包与折扣无法同享，已选择VIP折扣"
                selectCallback(userCoupon)
            }
        } else dismissCallback()
    }
}
