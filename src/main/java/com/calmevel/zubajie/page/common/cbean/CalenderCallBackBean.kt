/*
 * Serializable data class pairing a nullable activity id with an integer state.
 */
package com.calmevel.zubajie.page.common.cbean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class CalenderCallBackBean(
    val activityId: String?,
    val state: Int
) : Serializable
