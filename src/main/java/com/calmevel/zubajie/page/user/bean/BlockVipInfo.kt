/*
 * Holds a VIP record with its current and upgradable plan lists, where the lists and their
 * elements may be null; blockVipShow is the only field that can be reassigned after construction.
 */
package com.calmevel.zubajie.page.user.bean

import androidx.annotation.Keep

/**
 * Keep stops code shrinking from renaming or removing these fields.
 */
@Keep
data class BlockVipInfo(
    val blockVipType: Int?,
    val equity: Equity?,
    val expireTime: Long?,
    val levelUp: String?,
    val saveAmount: String?,
    //可升级的vip信息
    val upVipTcs: List<VipTc?>?,
    val userIcon: String?,
    val vip: Int?,
    val vipName: String?,
    val vipTcs: List<VipTc?>?,
    var blockVipShow: Int?
) {
    @Keep
    data class Equity(
        val broadcast: Int?,
        val hourRentMaxPrice: String?,
        val identityDesc: String?,
        val longRentMaxPrice: String?
    )

    /**
     * Each plan carries its own Equity, separate from the outer record's.
     */
    @Keep
    data class VipTc(
        val blockVipId: String?,
        val blockVipName: String?,
        val blockVipType: Int?,
        val equity: Equity?,
        //原价
        val outPrice: String?,
        val rental: String?,
        val totalFee: String?,
        //有效时间
        val validDay: String?,
    )
}
