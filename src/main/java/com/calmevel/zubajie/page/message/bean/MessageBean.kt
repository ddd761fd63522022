package com.calmevel.zubajie.page.message.bean

import androidx.annotation.Keep

/**
 * Kept so its field names survive shrinking and still match the parsed data.
 */
@Keep
data class MessageBean(
    var msgId: String?,
    var content: String?,
    var title: String?,
    var time: Long?,
    var hasButton: Boolean?,
    var buttonText: String?,
    var disableButton: Boolean?,
    var buttonRoute: String?,
    var buttonType: Int?,
)
