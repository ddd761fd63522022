package com.calmevel.zubajie.page.user.bean

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Every field is nullable, so callers must handle absent values; confirmUnBind uses 0 for keep and
 * 1 for new.
 */
@Keep
data class UserBindInfoBean(
    val authStatus: Int?, // 认证 状态
    val confirmUnBind: Int?,  // 保留 0  新增 1
    val idcard: String?,
    val realName: String?, // 真实姓名
    val phone: String?, // 手机号
    val qqName: String?, // qq 号
    val qqOpenId: String?,
    val unBindTips: String?,
    val userId: Int?, // 用户id
    val wechatName: String?, // 微信名称
    val wechatOpenId: String?,
) : Serializable
