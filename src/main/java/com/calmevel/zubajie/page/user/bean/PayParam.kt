/*
 * Payment parameters: an optional aliPay string and an optional wxPay PayBean.
 */
package com.calmevel.zubajie.page.user.bean

import androidx.annotation.Keep
import com.calmevel.zubajie.page.wallet.bean.PayBean

@Keep
data class PayParam(
    val aliPay: String ? = null,
    var wxPay: PayBean? = null
)
