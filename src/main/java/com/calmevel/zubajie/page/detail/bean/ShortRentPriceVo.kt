package com.calmevel.zubajie.page.detail.bean

import androidx.annotation.Keep
import java.io.Serializable

/** The hourly prices of an account, the short-rent counterpart of [LongRentPriceVo]. */
@Keep
data class ShortRentPriceVo(
    val shortRentPrices: MutableList<ShortRentPrice>?,
    val worth: Long?
) : Serializable
