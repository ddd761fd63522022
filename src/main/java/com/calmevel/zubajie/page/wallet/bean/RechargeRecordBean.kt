package com.calmevel.zubajie.page.wallet.bean

import androidx.annotation.Keep

/** One wallet movement (recharge or spending). */
@Keep
data class RechargeRecordBean(
    var id: Long? = null,
    var title: String? = null,
    var money: String? = null,
    var type: Int? = null,
    var status: Int? = null,
    var createTime: String? = null,
)
