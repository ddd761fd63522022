/*
 * Carries a game's nullable prop counts, prop categories, background image, game id and worth
 * string.
 */
package com.calmevel.zubajie.page.detail.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class CommonPropDetailBean(
    val bgImg: String?,
    val gameId: String?,
    val propCount: List<PropCountBean>?,
    val props: List<PropCategoryBean>?,
    val worth: String?
) : Serializable
