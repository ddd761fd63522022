/*
 * Carries one item's display data with every field nullable, and is Serializable so instances can
 * go through Java serialization.
 */
package com.calmevel.zubajie.page.detail.bean

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Only picHeight, picWidth and titleWidth are var, defaulting to 0, so sizes can be set after
 * construction.
 */
@Keep
data class PropDetailBean(
    /*背景色*/
    val bgColor: String?,
    /*是否有倾斜*/
    val incline: Int?,
    /*物品名称*/
    val name: String?,
    //物品id
    val propId: String?,
    //物品图片
    val propImg: String?,
    //背景图片
    val backgroundPic: String?,
    val quality: Int?,
    val type: Int?,
    val parentName: String?,

    var picHeight: Int? = 0,
    var picWidth: Int? = 0,
    var titleWidth: Int? = 0,
    val topLeftLabel: String? = "",
    val topRightLabel: String? = "",
    val bottomLeftLabel: String? = "",
    val bottomRightLabel: String? = ""
) : Serializable
