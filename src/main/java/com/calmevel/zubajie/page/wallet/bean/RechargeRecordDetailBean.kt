/*
 * Holds a recharge record's detail as nested immutable values: optional refund application info
 * lists flows, each listing key/value description entries. Every property is nullable, so readers
 * must handle null at each level.
 */
package com.calmevel.zubajie.page.wallet.bean

import androidx.annotation.Keep

@Keep
data class RechargeRecordDetailBean(
    val applyDetailInfo: ApplyDetailInfo?,
    val chargeRecordId: Int?,
    val money: Int?,
    val number: Int?,
    val payNameDesc: String?,
    val payStatus: Int?,
    val payType: Int?,
    val refundStatus: Int?,
    val thirdTradeNo: String?,
    val time: String?
) {
    @Keep
    data class ApplyDetailInfo(
        val flows: List<Flow>?,
        val refundId: Int?,
        val refundStatus: Int?
    ) {
        @Keep
        data class Flow(
            val refundDescList: List<RefundDesc>?,
            val time: String?,
            val title: String?
        ) {
            @Keep
            data class RefundDesc(
                val key: String?,
                val type: Int?,
                val value: List<Any>?
            )
        }
    }
}
