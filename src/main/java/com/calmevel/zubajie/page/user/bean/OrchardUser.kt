/*
 * Serializable orchard state: water-drop flags, the red drop count and the coupon balance.
 */
package com.calmevel.zubajie.page.user.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class OrchardUser(
    val isShowOrchard: Int?,//1:是领取蓝色水滴,0,没有
    val remind: Int?,//1:是领取过初始化水滴被提醒过一次,0:没有
    val waterRed: Int?,//当前红色水滴数量
    val couponFee: String?,//当前优惠券余额
) : Serializable
