/*
 * Serializable aggregate of order, face, refund and pass info; every field is nullable, and only
 * passInfo can be reassigned.
 */
package com.calmevel.zhwmodule.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class OrderDetailInfoBean(
    val orderInfo: OrderInfo?,
    val faceInfo: GameOrderFaceVo?,
    val faceVerifyType: Int?,
    val refundApply: RefundApplyBean?,
    val facePopRoute: String?,
    var passInfo: PassInfoBean?
) : Serializable
