/*
 * Serializable holder of interval and wait durations, each with a built-in default used until
 * another value is assigned.
 */
package com.calmevel.zhwmodule.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
class GlobalTimeBean : Serializable {
    var dialogStatusInterval: Long = 10000L
    var faceAwaitOwnerAssist: Long = 180000L
    var faceAwaitOwnerScan: Long = 125000L
    var faceVerifyAwait: Long = 480000L
    var bannerLoopInterval: Long = 4000L
}
