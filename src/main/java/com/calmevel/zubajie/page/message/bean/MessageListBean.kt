package com.calmevel.zubajie.page.message.bean

import androidx.annotation.Keep

/**
 * Kept so the list field name survives shrinking; the list may be null.
 */
@Keep
data class MessageListBean(
    var list: MutableList<MessageBean>?
)
