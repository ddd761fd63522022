/*
 * Names a nullable list of prop details and gives it an image.
 */
package com.calmevel.zubajie.page.detail.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class HeroSkinBean(
    val items: List<PropDetailBean>?,
    val name: String?,
    val propImg: String?
) : Serializable
