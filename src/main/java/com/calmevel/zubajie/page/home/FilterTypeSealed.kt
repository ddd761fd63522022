/*
 * Declares a kept sealed base type that pairs each filter type's name with an id.
 */
package com.calmevel.zubajie.page.home

import androidx.annotation.Keep

@Keep
sealed class FilterTypeSealed(val name: String, val id: Int)
