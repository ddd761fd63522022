/*
 * Pairs a non-null date string with a selection flag that can be toggled in place.
 */
package com.calmevel.zubajie.page.user.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class FootPointDateBean(val date: String, var isSelect: Boolean) : Serializable
