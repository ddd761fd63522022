/*
 * Holds one record's fields, all nullable with no defaults, so every value must be passed to the
 * constructor.
 */
package com.calmevel.zubajie.page.wallet.bean

data class GemListDetailBean(
    var bid: String?,
    var bidType: Int?,
    var chargeStatus: Int?,
    var dateDes: String?,
    var diamondNum: String?,
    var money: String?,
    var payType: Int?,
    var remark: String?,
    var tradeNo: String?,
    var type: Int?,
    var balance: String?,
    var title: String?
)
