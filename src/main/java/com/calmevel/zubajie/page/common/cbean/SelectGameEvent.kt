/*
 * Wraps a nullable GameBean in a data class with one read-only property.
 */
package com.calmevel.zubajie.page.common.cbean

import androidx.annotation.Keep
import com.calmevel.zubajie.page.home.bean.GameBean

@Keep
data class SelectGameEvent(val data: GameBean?)
