/*
 * Holds an account model code with nullable long-rent and short-rent price parts.
 */
package com.calmevel.zubajie.page.detail.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class AccountPriceBean(
    val accountModel: Int,
    val longRentPriceVo: LongRentPriceVo?,
    val shortRentPriceVo: ShortRentPriceVo?
) : Serializable
