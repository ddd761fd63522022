/*
 * Holds a pair of file path strings as one mutable data value.
 */
package com.calmevel.zubajie.page.order.bean

import androidx.annotation.Keep

@Keep
data class PhotoPathBean(
    var originPath: String,
    var compressPath: String
)
