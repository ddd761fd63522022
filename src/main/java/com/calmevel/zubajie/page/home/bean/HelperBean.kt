/*
 * Wraps the recHot string list, and @Keep stops shrinking from removing it.
 */
package com.calmevel.zubajie.page.home.bean

import androidx.annotation.Keep

@Keep
data class HelperBean(val recHot:List<String>)
