/*
 * Holds nullable upper and lower content strings, an upper colour and tips.
 */
package com.calmevel.zubajie.page.detail.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class PropCount(
    val downContent: String?,
    val tips: String?,
    val upColor: String?,
    val upContent: String?
) : Serializable
