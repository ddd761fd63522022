/*
 * Long-rent option with required day, model and price; isDefault is mutable and starts false
 * unless passed.
 */
package com.calmevel.zubajie.page.detail.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class LongRentPrice(
    val crossedPrice: Double?,
    val day: Int,
    val model: Int,
    val price: Double,
    val worth: Long?,
    val discountDesc: String?,
    var isDefault: Boolean? = false
) : Serializable
