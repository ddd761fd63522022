package com.calmevel.zubajie.page.detail.bean

import androidx.annotation.Keep
import java.io.Serializable

/** A hero of the account holding a national title (王者荣耀 国标): name, portrait and the title's background. */
@Keep
data class WzNationalHeroes(
    val name: String? = null,
    val pic: String? = null,
    val bgPic: String? = null,
) : Serializable
