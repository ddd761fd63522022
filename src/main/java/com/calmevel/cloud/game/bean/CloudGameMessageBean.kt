/*
 * Message envelope that Gson serializes: the type is stored as the enum constant's name, and null
 * content becomes an empty string.
 */
package com.calmevel.cloud.game.bean

import androidx.annotation.Keep
import com.calmevel.cloud.game.enums.MessageTypeEnum

@Keep
class CloudGameMessageBean(
    type: MessageTypeEnum,
    content: String?,
) {
    var type: String? = ""
    var data: String? = ""

    init {
        this.type = type.name
        this.data = content ?: ""
    }
}
