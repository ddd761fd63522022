/*
 * Immutable holder of three nullable Long values and a nullable BroadcastMessageVo list.
 */
package com.calmevel.zubajie.page.home.bean

import androidx.annotation.Keep

@Keep
data class UserBehaviorInfoBean(
    val checkMill: Long?,
    val openMill: Long?,
    val showMill: Long?,
    val broadcastMessageVos: List<BroadcastMessageVo>?
)
