/*
 * Pairs an optional icon with an optional jump path in one Serializable bean.
 */
package com.calmevel.zubajie.page.user.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class TopIconBean(
    val icon: String?,   // 商家入驻 icon
    val jumpPath: String? // 商家入驻 跳转路径
) : Serializable
