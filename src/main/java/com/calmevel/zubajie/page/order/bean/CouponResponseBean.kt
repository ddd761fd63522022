/*
 * Pairs a coupon share count with the user's list of CouponBean entries.
 */
package com.calmevel.zubajie.page.order.bean

data class CouponResponseBean(
    var couponShareNum: Int?,
    var userDiamondCoupons: List<CouponBean>?
)
