/*
 * Holds the user page's top-section data: only homeBottomLoginTipImg is non-null, and only
 * showRebate and countdown can be reassigned.
 */
package com.calmevel.zubajie.page.user.bean

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Java serialization of this bean also needs each non-null nested bean to be Serializable.
 */
@Keep
data class TopDataBean(
    val countAvailableCoupon: String?,// 优惠券
    val balance: Int?,
    val unReadMsgNum: Int?,
    val frcMsg: String?, // 封禁解封理由
    val registerCouponFee: String?, // 新人福利
    val homeBottomLoginTipImg: String, // 登录后占位图
    val orchardUser: OrchardUser?,
    val topIcon: TopIconBean?,
    val activeShowBean: ActiveShowBean?,      //抽奖运营活动
    var showRebate: Int?, //现金奖励是否展示
    var countdown: Int?, //倒计时
) : Serializable
