/*
 * Bundles capture mode, count and interval; defaults select screenshot mode with count -1.
 */
package com.library.screenshot.bean

import com.library.screenshot.enums.Model

internal data class InitParams(
    val model: Model = Model.SCREENSHOT,
    val count: Int = -1,
    val interval: Long = 0L,
)
