package com.calmevel.safety.check.bean

import androidx.annotation.Keep

/** One app an order needs: its package and the expected signature. */
@Keep
data class AppSignBean(
    var packageName: String? = null,
    var appSign: String? = null,
)
