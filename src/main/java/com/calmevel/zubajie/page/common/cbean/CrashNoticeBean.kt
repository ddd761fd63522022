/*
 * Holds notice fields, all nullable; cancel is the only property that can be reassigned after
 * construction.
 */
package com.calmevel.zubajie.page.common.cbean

import androidx.annotation.Keep

@Keep
data class CrashNoticeBean(
    val content: String?,
    val open: Int?,
    val title: String?,
    val commit: String?,
    var cancel: String?,
    val route: String?
)
