/*
 * Carries nullable payment fields, including several URL strings, each one required at
 * construction.
 */
package com.calmevel.zubajie.page.wallet.bean

data class PayBean(
    var payment: String?,
    var tradeNo: String?,
    var payUrl: String?,
    var wxPayUrl: String?,
    var wxShortPayUrl: String?,
    var wxSchemePayUrl: String?
)
