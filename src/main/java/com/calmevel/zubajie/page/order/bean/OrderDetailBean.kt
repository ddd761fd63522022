package com.calmevel.zubajie.page.order.bean

import androidx.annotation.Keep
import com.calmevel.common.bean.LauncherGameInfo
import com.calmevel.zhwmodule.bean.OrderDetailInfoBean

/**
 * One rental order as the server describes it (order card, order list, order detail). Prices are
 * strings as the server formats them; orderStatus 1 means renting.
 */
@Keep
data class OrderDetailBean(
    var orderNo: String? = null,
    var outOrderId: String? = null,
    var orderStatus: Int? = null,
    var orderStatusName: String? = null,
    var accountId: String? = null,
    var accountNo: String? = null,
    var accountTitle: String? = null,
    var accountStartType: Int? = null,
    var accountChannel: Int? = null,
    var accountCloud: Int? = null,
    var accountRealPriceHour: String? = null,
    var gameId: String? = null,
    var gameName: String? = null,
    var serverName: String? = null,
    var collectPicUrl: String? = null,
    var wholeRentHour: Int? = null,
    var wholeTotalFee: String? = null,
    var wholeRealFee: String? = null,
    var wholeRefundFee: Float? = null,
    var wholeCouponFee: String? = null,
    var wholeBlockFee: String? = null,
    var wholeTimeRentalFee: String? = null,
    var relRentalFee: String? = null,
    var firstRentalFee: String? = null,
    var expireMilliSecond: Long = 0,
    var createTime: String? = null,
    var createTimestamp: Long? = null,
    var settlementTime: Long? = null,
    var orderStartDate: String? = null,
    var orderStartHour: String? = null,
    var orderEndDate: String? = null,
    var orderEndHour: String? = null,
    var orderDownType: Int? = null,
    var rentStatus: Int? = null,
    var reletOption: Int? = null,
    var refundReason: String? = null,
    var complaintStatus: Int? = null,
    var complaintHandleStatus: Int? = null,
    var extendData: String? = null,
    var jcImage: String? = null,
    var jcVideo: String? = null,
    var labels: List<String>? = null,
    var monkeyToken: String? = null,
    var monkeyUserId: String? = null,
    /** True while the rental clock is paused: the remaining time is shown frozen. */
    var timingStop: Boolean? = null,
    /** Opaque login data the game launcher receives as is. */
    var orderData: String? = null,
    /** The launcher app the account logs in through, if any. */
    var launcherInfoVo: LauncherGameInfo? = null,
    /** The game app started through that launcher, if any. */
    var launcherGameInfo: LauncherGameInfo? = null,
    /** The ZHW server's view of the order, filled in by the client after loading. */
    var zhwOrderInfo: OrderDetailInfoBean? = null,
    /** Server time of the answer, copied in by the client. */
    var timestamp: Long = 0,
) {
    // True when there is no whole-time rental fee to show: null, empty or exactly "0". This is a
    // plain string compare, so a value such as "0.00" counts as a fee and is shown.
    val isWholeTimeRentalFeeEmpty: Boolean get() = wholeTimeRentalFee.isNullOrEmpty() || wholeTimeRentalFee == "0"
    // True when no coupon took money off this order: null, empty or exactly "0". As above, only
    // the literal "0" counts as none, so "0.00" is treated as a real amount.
    val isWholeCouponFeeEmpty: Boolean get() = wholeCouponFee.isNullOrEmpty() || wholeCouponFee == "0"
}
