/*
 * Two coupon list sources, each with an Int rawValue that @Keep retains.
 */
package com.calmevel.zubajie.page.user.fragment

import androidx.annotation.Keep

@Keep
enum class CouponFrom(val rawValue:Int) {
    我的优惠券(1),
    历史优惠券(2)
}
