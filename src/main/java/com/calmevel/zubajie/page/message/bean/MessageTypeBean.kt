package com.calmevel.zubajie.page.message.bean

import androidx.annotation.Keep

/**
 * Every field is nullable; the adapter falls back to defaults for missing values.
 */
@Keep
data class MessageTypeBean(
    var localIcon: Int?,
    var icon: String?,
    var switchTypeName: String?,
    var sender: Long?,
    var msg: String?,
    var time: Long?,
    var unReadNum: Int?,
    var switchType: Int?
)
