/*
 * Holds a VIP payment response: optional pay parameters and numeric payment status.
 */
package com.calmevel.zubajie.page.user.bean

import androidx.annotation.Keep

/**
 * description ：VIP支付返回结果
 */

@Keep
class OpenVipPayResultBean {

    var payParam: PayParam ?= null

    var paymentStatus: Int ?= null

}
