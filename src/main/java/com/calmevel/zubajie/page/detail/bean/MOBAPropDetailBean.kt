/*
 * Groups a background image, game id, prop counts, hero-category props and worth, each of which
 * may be null.
 */
package com.calmevel.zubajie.page.detail.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class MOBAPropDetailBean(
    val bgImg: String?,
    val gameId: String?,
    val propCount: MutableList<PropCountBean>?,
    val props: MutableList<PropHeroCategoryBean>?,
    val worth: String?

) : Serializable
