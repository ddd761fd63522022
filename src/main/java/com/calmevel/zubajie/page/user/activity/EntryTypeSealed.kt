/*
 * Serializable cases describing how phone binding is entered, each with a fixed rawValue code (1,
 * 2 or 3) plus that case's credentials: a WeChat code, or a QQ accessToken and openid.
 */
package com.calmevel.zubajie.page.user.activity

import androidx.annotation.Keep
import java.io.Serializable

@Keep
sealed interface EntryTypeSealed : Serializable {
    val rawValue: Int

    /**
     * 绑定手机号
     */
    data class BindPhone(override val rawValue: Int = 1) : EntryTypeSealed

    /**
     * 通过微信绑定手机号
     */
    data class BindWeChatPhone(val wxCode: String, override val rawValue: Int = 2) :
        EntryTypeSealed

    /**
     * 通过QQ绑定手机号
     */
    data class BindQQPhone(
        val accessToken: String,
        val openid: String,
        override val rawValue: Int = 3
    ) : EntryTypeSealed
}
