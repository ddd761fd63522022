/*
 * Describes one selectable payment option, with its icon, labels, and mutable checked and disabled
 * flags.
 */
package com.calmevel.zubajie.page.user.bean

import androidx.annotation.DrawableRes
import androidx.annotation.Keep

@Keep
data class OpenVipPayType(
    val type: Int,
    @DrawableRes val icon: Int,
    val name: String,
    val desc: String,
    var isCheck: Boolean,
    var isDisable: Boolean = false
)
