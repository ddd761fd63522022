package com.calmevel.zubajie.page.order.bean

import androidx.annotation.Keep

/**
 * A coupon of the user (coupon list, order confirmation). couponMoney is the amount off;
 * canUse tells whether it applies to the current order; isCheck is the client's selection.
 */
@Keep
data class CouponBean(
    var id: Long? = null,
    var couponId: String? = null,
    var userCouponId: String? = null,
    var sysAutoCouponId: Long? = null,
    var couponName: String? = null,
    var title: String? = null,
    var subtitle: String? = null,
    var content: String? = null,
    var remark: String? = null,
    var type: Int? = null,
    var status: Int? = null,
    var couponMoney: Float? = null,
    /** Type 1 (discount) coupons: the fraction paid, e.g. 0.8. */
    var discountNum: Float? = null,
    /** Type 1 coupons: the most they take off. */
    var discountMax: String = "0",
    var minimumDesc: String? = null,
    var descColor: String? = null,
    var startTime: String? = null,
    var endTime: String? = null,
    var canUse: Boolean = true,
    var isCheck: Boolean = false,
)
