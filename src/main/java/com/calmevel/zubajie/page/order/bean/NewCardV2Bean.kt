/*
 * Groups coupon records with showRebate, countdown and rule values, all nullable.
 */
package com.calmevel.zubajie.page.order.bean

data class NewCardV2Bean(
    var couponRecords: List<CouponBean>?,
    var showRebate: Int?,
    var countdown: Int?,
    var rule: String?
)
