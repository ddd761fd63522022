package com.calmevel.zubajie.page.order.bean

import androidx.annotation.Keep

//订单确认订单
@Keep
data class ConfirmOrderBean(
    var balance: Float?,
    var couponFee: Float?,
    var couponMsg: String?,
    var realFee: Float?,
    var totalFee: Float?,
    var dealCouponFee: Float?,
    var timeRentalFee: Float?,
    var userDiamondCouponVoList: MutableList<CouponBean>?,
    var reduceFee: Float?,
    var water: Int?,
    var blockVip: Int?,
    var blockVipCardNo: String?,               //VIP卡号
    var blockVipFee: Float?,                      //VIP折扣金额
    var blockVipOtherMsg: String?,
    var blockVipShow: Int?,              //是否展示VIP卡
    var blockVipUnValidMsg: String?,       //VIP卡号不可用提示
    var blockBanner: String?,       //VIP卡banner
    var blockJumpUrl: String?,       //VIP卡跳转链接
    val memberOrderVo: MemberOrderVo?,
    var sysAutoCouponId: String?,// 系统自动匹配的券id
)
