/*
 * Holds a nullable list of long-rent prices and a nullable worth.
 */
package com.calmevel.zubajie.page.detail.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class LongRentPriceVo(
    val longRentPrices: MutableList<LongRentPrice>?,
    val worth: Long?
) : Serializable
