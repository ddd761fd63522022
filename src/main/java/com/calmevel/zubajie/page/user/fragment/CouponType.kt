/*
 * Coupon states with Int raw values; 待使用 and 已使用 both carry 1.
 */
package com.calmevel.zubajie.page.user.fragment

import androidx.annotation.Keep

@Keep
enum class CouponType(val rawValue:Int){
    待使用(1),
    已使用(1),
    已过期(2),
    全部历史记录(-100)
}
