/*
 * Maps three priority levels to the Ints 3, 2 and 1.
 */
package com.calmevel.track.enums

import androidx.annotation.Keep

@Keep
enum class TrackPriority(val priority: Int) {
    高(3),
    中(2),
    低(1)
}
