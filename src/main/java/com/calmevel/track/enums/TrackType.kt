/*
 * Gives each tracking kind its own Int code: 1, 2 or 4.
 */
package com.calmevel.track.enums

import androidx.annotation.Keep

/**
 * 三种类型的埋点
 */
@Keep
enum class TrackType(val type: Int) {
    系统埋点(1),
    页面和点击埋点(2),
    业务埋点(4)
}
