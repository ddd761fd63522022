/*
 * Immutable single-flag result saying whether a face check is needed.
 */
package com.calmevel.zhwmodule.bean

import androidx.annotation.Keep

@Keep
data class NeedCheckFaceBean(val needCheck: Boolean)
