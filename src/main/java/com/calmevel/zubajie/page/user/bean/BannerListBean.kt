/*
 * Nullable banner fields; the data class derives equality from all five.
 */
package com.calmevel.zubajie.page.user.bean

import androidx.annotation.Keep

@Keep
data class BannerListBean(
    val title: String?,
    val route: String?,
    val pic: String?,
    val showCount: Int?,
    val type: Int?
)
