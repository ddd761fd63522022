package com.calmevel.safety.check.bean

import androidx.annotation.Keep

/** A cheat plugin found bound to the user, with its ban level, face-check state and unlock fee. */
@Keep
data class UserPluginBean(
    var id: Long? = null,
    var plugName: String? = null,
    var plugPic: String? = null,
    var packageName: String? = null,
    var media: String? = null,
    var plugBannedLevel: Int? = null,
    var certTimes: Int? = null,
    var alreadyCert: Boolean? = null,
    /** The user's wallet balance and what lifting this record costs, shown on the unlock pay page. */
    var balance: String? = null,
    var needPay: String? = null,
)
