package com.calmevel.zubajie.page.detail.bean

import androidx.annotation.Keep
import java.io.Serializable

/** How many skins of one kind the account owns out of all there are (parsed from extendAttribute). */
@Keep
data class WzSkinTypeCountVo(
    val name: String? = null,
    val pic: String? = null,
    val ownedNum: Int? = null,
    val totalNum: Int? = null,
) : Serializable
