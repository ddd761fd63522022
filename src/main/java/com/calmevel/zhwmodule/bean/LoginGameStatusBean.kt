package com.calmevel.zhwmodule.bean

import androidx.annotation.Keep

/** Whether the order's account has been pulled up in the game (status 1), with the server's note. */
@Keep
data class LoginGameStatusBean(
    var status: Int? = null,
    var msg: String? = null,
)
