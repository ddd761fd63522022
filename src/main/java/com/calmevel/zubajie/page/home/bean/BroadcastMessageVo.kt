/*
 * Immutable record of six nullable strings; @Keep preserves its names through code shrinking.
 */
package com.calmevel.zubajie.page.home.bean

import androidx.annotation.Keep

@Keep
data class BroadcastMessageVo(
    val icon: String?,
    val message: String?,
    val outTime: String?,
    val route: String?,
    val vipIcon: String?,
    val messageColor: String?
)
