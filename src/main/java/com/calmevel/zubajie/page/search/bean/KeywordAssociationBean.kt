/*
 * Holds one keyword suggestion, its game, and the typed text to highlight.
 */
package com.calmevel.zubajie.page.search.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class KeywordAssociationBean(
    var searchKey: String?,
    val gameId: String,
    val gameName: String,
    val keyword: String
) : Serializable
