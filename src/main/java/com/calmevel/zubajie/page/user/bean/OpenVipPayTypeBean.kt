/*
 * Holds the offered payment types, the diamond balance and the required price for a VIP member
 * config.
 */
package com.calmevel.zubajie.page.user.bean

import androidx.annotation.Keep

/**
 * description ：VIP支付返回结果
 */

@Keep
class OpenVipPayTypeBean {

    var paymentType: List<Int>? = null

    var currentWxPayType: Int = 0

    var diamondBalance: Float? = 0f //钻石余额
    var realPrice: Double? = 0.0 //支付所需金额（币）

    var memberConfigId: Long? = 0

    fun isFullDeduction():Boolean{
       // Null values count as zero, so balance 5 and price 5.0 give true.
       return (diamondBalance?: 0f) >= realPrice?:0.0
    }

}
