/*
 * Looks up a Resolution entry's name from an id given as text.
 */
package com.calmevel.cloud.game.utils

import com.calmevel.cloud.game.enums.Resolution

class ResolutionUtils {
    companion object {

        fun getResolutionNameById(resolutionId: String?): String? {
            val resolution = Resolution.entries.find { it.id.toString() == resolutionId }
            // No match, including a null id, yields an empty string rather than null.
            return resolution?.name ?: ""
        }
    }
}
