/*
 * One short-rent price option: hour and model are required, while isDefault is mutable and
 * defaults to false.
 */
package com.calmevel.zubajie.page.detail.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class ShortRentPrice(
    val discount: Float?,
    val hour: Int,
    val model: Int,
    val price: Float?,
    val worth: Long?,
    var isDefault: Boolean? = false
) : Serializable
