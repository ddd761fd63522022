package com.calmevel.zubajie.page.wallet.bean

import androidx.annotation.Keep

/** The recharge page: the diamond goods on sale, the balance and the real-name state (1 verified). */
@Keep
data class RechargeBean(
    var balance: String? = null,
    var idCardAuth: Int? = null,
    var goods: List<DiamondGoodsVo>? = null,
)
