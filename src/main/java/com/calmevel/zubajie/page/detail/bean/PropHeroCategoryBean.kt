/*
 * Groups hero skins under a category name, which is supplied through the PropTitleIndex interface.
 */
package com.calmevel.zubajie.page.detail.bean

import androidx.annotation.Keep
import com.calmevel.zubajie.page.detail.PropTitleIndex
import java.io.Serializable

@Keep
data class PropHeroCategoryBean(
    val heroSkins: List<HeroSkinBean>?,
    override val name: String?
) : PropTitleIndex, Serializable
