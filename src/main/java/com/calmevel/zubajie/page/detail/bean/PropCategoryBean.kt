/*
 * Holds a named, typed list of prop details; its name implements the name property of
 * PropTitleIndex.
 */
package com.calmevel.zubajie.page.detail.bean

import androidx.annotation.Keep
import com.calmevel.zubajie.page.detail.PropTitleIndex
import java.io.Serializable

@Keep
data class PropCategoryBean(
    val items: List<PropDetailBean>?,
    override val name: String?,
    val type: Int?
) : PropTitleIndex, Serializable
