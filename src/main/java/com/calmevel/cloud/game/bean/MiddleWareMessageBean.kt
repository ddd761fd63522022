package com.calmevel.cloud.game.bean

import androidx.annotation.Keep

/** A message from the cloud side's middleware (JSON): its type and payload. */
@Keep
data class MiddleWareMessageBean(
    var type: String? = null,
    var data: String? = null
)
