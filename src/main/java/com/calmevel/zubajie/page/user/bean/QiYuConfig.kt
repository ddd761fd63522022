/*
 * Pairs a non-null uid with a config string that can be replaced after creation.
 */
package com.calmevel.zubajie.page.user.bean

import androidx.annotation.Keep

@Keep
data class QiYuConfig(
    val uid:String,
    var config:String
)
