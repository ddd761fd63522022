/*
 * Holds membership data; every field is nullable, and only isMember has a default, false, so the
 * rest must be passed.
 */
package com.calmevel.zubajie.page.user.bean

import androidx.annotation.Keep

@Keep
data class UserMemberInfoBean(
    val endTime: Long?,
    val memberLevel: Int?,
    val startTime: String?,
    val status: Int?,
    val userId: Int?,
    val discountPriceTotal: Double?,
    val hasDiscountMoney: Double?,
    val isMember: Boolean? = false,
    val redPacketPriceTotal: Double?
)
