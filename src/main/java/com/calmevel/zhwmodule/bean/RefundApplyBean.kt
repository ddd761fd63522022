package com.calmevel.zhwmodule.bean

import androidx.annotation.Keep
import java.io.Serializable

/**
 * The refund application attached to an order's detail ([OrderDetailInfoBean.refundApply]); no
 * caller reads its fields, so it only carries the application's id and status as sent.
 */
@Keep
data class RefundApplyBean(
    val id: String? = null,
    val status: Int? = null
) : Serializable
