/*
 * Works out a percentage coupon's discount with BigDecimal built from each Float's string form,
 * and treats a null totalFee or timeRentalFee as 0.
 */
package com.calmevel.zubajie.page.order.util

import com.calmevel.zubajie.page.order.bean.ConfirmOrderBean
import com.calmevel.zubajie.page.order.bean.CouponBean
import java.math.BigDecimal

class CouponUtils {
    companion object {


        /**获取优惠卷的折扣金额
         * @param coupon 优惠卷
         * @param confirm 订单金额信息
         * @return 返回折扣金额
         * */
        @JvmStatic
        fun calculateDiscountMoney(coupon: CouponBean, confirm: ConfirmOrderBean): Float {
            val amount = coupon.discountMax//封顶金额
            val totalAmount = confirm.totalFee ?: 0f//总金额
            val other =
                BigDecimal(totalAmount.toString()).subtract(BigDecimal((confirm.timeRentalFee
                    ?: 0f).toString()))//除了仅时长外的全部金额
            val discount = BigDecimal(coupon.discountNum.toString())//百分比
            // Total 100 and timeRentalFee 20 give other 80. With discountNum 0.8 that is 80 − 64 =
            // 16, rounded up to 2 decimals, so a discountMax of 10 returns 10.
            return other.subtract(other.multiply(discount)).setScale(2, BigDecimal.ROUND_UP)
                .min(BigDecimal(amount)).toFloat()
        }
    }
}
