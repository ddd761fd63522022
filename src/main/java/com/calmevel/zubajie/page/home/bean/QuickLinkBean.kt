/*
 * Serializable data holder for a link whose subLinks can nest more QuickLinkBean items, with
 * selection and auth flags.
 */
package com.calmevel.zubajie.page.home.bean

import androidx.annotation.Keep

import java.io.Serializable

@Keep
data class QuickLinkBean(
    var id: String?,
    var name: String?,
    var pic: String?,
    var subLinks: List<QuickLinkBean>?,
    var type: Int?,
    var route: String?,
    var isSelected: Boolean = false,
    var needAuth: Boolean? = false

) : Serializable
