/*
 * Styled tag text with several nullable colour fields; hasBorder is the only field that can change
 * after construction.
 */
package com.calmevel.zubajie.page.detail.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class Label(
    val color: String?,
    val backgroundColor: String?,
    val textColor: String?,
    val backColor: String?,
    val content: String?,
    var hasBorder: Int?
) : Serializable
