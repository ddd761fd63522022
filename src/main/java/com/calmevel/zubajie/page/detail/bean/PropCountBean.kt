/*
 * Describes one prop type's items, owned and total counts, and routes.
 */
package com.calmevel.zubajie.page.detail.bean

import androidx.annotation.Keep
import java.io.Serializable

/**
 * picHeight, picWidth and titleWidth are var, so they can be set after construction.
 */
@Keep
data class PropCountBean(
    val gameId: String?,
    val items: List<PropDetailBean>?,
    val ownNum: String?,
    val propTypeName: String?,
    val originalSkinDesc: String?,
    val route: String?,
    val totalNum: String?,
    val h5Route: String? = "",
    var picHeight: Int? = 0,
    var picWidth: Int? = 0,
    var titleWidth: Int? = 0
) : Serializable
