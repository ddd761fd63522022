/*
 * Holds name, pic and value strings; each defaults to empty but may be null.
 */
package com.calmevel.zubajie.page.detail.bean

import androidx.annotation.Keep

@Keep
data class PeaceHonourVo(
    val name: String? = "",
    val pic: String? = "",
    val value: String? = ""
)
