package com.calmevel.zhwmodule.bean

import androidx.annotation.Keep

/**
 * How an order's game is launched: status 1 scan login, 2 cloud, 3 multi-platform, 4 account and
 * password; qrLinkPattern is the pattern of login QR links to watch for.
 */
@Keep
data class GameLaunchModelBean(
    var status: Int? = null,
    var expireMilliSecond: Long? = null,
    var qrLinkPattern: String? = null,
)
