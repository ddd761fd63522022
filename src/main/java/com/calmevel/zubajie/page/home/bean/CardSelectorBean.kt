/*
 * Immutable pair of an optional GameSelectorItemBean and an optional title.
 */
package com.calmevel.zubajie.page.home.bean

import androidx.annotation.Keep

@Keep
data class CardSelectorBean(
    val selector: GameSelectorItemBean?,
    val title: String?
)
