package com.calmevel.zubajie.page.order.bean

import androidx.annotation.Keep

/**
 * The VIP offer shown on the confirm-order screen: the membership's price and the price paid now,
 * the monthly discount and red packets it brings, and the coupons usable when opening it.
 */
@Keep
data class MemberOrderVo(
    var memberConfigId: Long? = null,
    var price: Float? = null,
    var realPrice: Float? = null,
    var discountPrice: Float? = null,
    var redPacketPrice: Float? = null,
    var userDiamondCouponVoList: MutableList<CouponBean>? = null,
)
