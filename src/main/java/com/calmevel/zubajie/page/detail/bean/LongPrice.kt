/*
 * Pairs a non-null price string with its description text.
 */
package com.calmevel.zubajie.page.detail.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class LongPrice(
    val price: String,
    val priceDesc: String
) : Serializable
