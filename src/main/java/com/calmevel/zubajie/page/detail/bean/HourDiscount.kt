/*
 * Styled text for a discount tag; borderColor defaults to null, so callers may leave it out.
 */
package com.calmevel.zubajie.page.detail.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class HourDiscount(
    val backColor: String?,
    val color: String?,
    val content: String?,
    val borderColor: String? = null
) : Serializable
