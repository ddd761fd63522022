package com.calmevel.safety.check.bean

import androidx.annotation.Keep

/** A game's install/sign requirement given locally as JSON (package and expected signature). */
@Keep
data class LocalSignBean(
    var packageName: String? = null,
    var appSign: String? = null
)
