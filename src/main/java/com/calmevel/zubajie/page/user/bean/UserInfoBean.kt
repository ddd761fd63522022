/*
 * Holds a user's account data as one Serializable value that can be passed whole; gender stays
 * private and is read only through isMale.
 */
package com.calmevel.zubajie.page.user.bean

import androidx.annotation.Keep
import com.calmevel.zubajie.page.detail.bean.ShareInfoBean
import java.io.Serializable

@Keep
data class UserInfoBean(
    val balance: Int = 0,   //账号余额
    private val gender: Int = 0,    //账号的性别， 1是男，其他是女
    val nickname: String = "",  //昵称
    val phone: String = "", //手机号码
    val unReadMsgNum: Int = 0, //未读消息数量
    val userIcon: String = "",  //用户头像 icon
    val userId: String = "",    //用户 id
    val pdd: Int = 0,   //拼多多的流量红包
    val shareInfo: ShareInfoBean?,
    val countDownSecond: Long?,


) : Serializable {

    /**
     * Only gender 1 counts as male, so the default 0 and any other value return false.
     */
    fun isMale(): Boolean {
        return gender == 1
    }
}
