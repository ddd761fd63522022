/*
 * Holds one calendar reminder request as a Serializable data class; reminderTime is the only field
 * that cannot be null.
 */
package com.calmevel.zubajie.page.common.cbean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class AddCalenderBean(
    val activityId: String?,
    val description: String?,
    val previousMinutes: String?,
    val reminderTime: String,
    val title: String?
) : Serializable
