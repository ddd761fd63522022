/*
 * Serializable holder for a nullable message and a nullable integer reward.
 */
package com.calmevel.zubajie.page.user.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class AdRewardBean(
    val msg: String?,
    val reward: Int?
) : Serializable {
}
