package com.calmevel.zubajie.page.detail.bean

import androidx.annotation.Keep
import java.io.Serializable

/** The rental limit the user must accept before ordering (RentGameLimitTipsDialog): title, text, rows and a remark. */
@Keep
data class ConfirmPoBean(
    val title: String? = null,
    val desc: String? = null,
    val descList: List<ConfirmPoDesc?>? = null,
    val remark: String? = null,
) : Serializable

/** One row of [ConfirmPoBean.descList]: an icon and its text. */
@Keep
data class ConfirmPoDesc(
    val icon: String? = null,
    val desc: String? = null,
) : Serializable
