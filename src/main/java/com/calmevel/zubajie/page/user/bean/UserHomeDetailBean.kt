/*
 * Holds the user home-page data as one record: counts, profile fields, in-progress orders, rented
 * games, menu entries, banners and membership details.
 */
package com.calmevel.zubajie.page.user.bean

import androidx.annotation.Keep
import com.calmevel.zubajie.page.order.bean.OrderDetailBean

/**
 * Unlike the read-only fields, blockVip through mappOpen are var, so they can be reassigned after
 * construction. isRefreshRecommendList is the only non-nullable field, so the record cannot be
 * built without it.
 */
@Keep
data class UserHomeDetailBean(
    val balance: String?,
    // 可用优惠券数量
    val countAvailableCoupon: Int?,
    // 优惠券数量
    val couponCount: Int?,
    // 关注店铺/游戏币数量
    val countUserCollect: Int?,
    // 浏览数量
    val countUserView: Int?,
    // 关注店铺/游戏币数量
    val collectNum: Int?,

    val gender: Int?,

    val nickName:String?,

    // 进行中的订单
    val orderCardList: List<OrderDetailBean>?,

    val phone: String?,

    val rentGames: List<RentGame>?,
    // 消息数量
    val unReadMsgNum: Int?,

    val userIcon: String?,

    val userId: String?,

    // 菜单栏
    val navigations: List<MineMenuBean>?,

    val registerCouponFee:String?,

    var blockVip: BlockVipInfo?,

    var userBannerVoList: List<BannerListBean>?,

    var isRefreshRecommendList:Boolean,

    var memberBaseVo:UserMemberInfoBean?,

    var goingRentOrderNum:Int?,

    var mappOpen:Int?,
    )
