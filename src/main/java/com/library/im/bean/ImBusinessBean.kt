/*
 * Holds one routed IM message: numeric operation plus text content.
 */
package com.library.im.bean

import androidx.annotation.Keep

@Keep
data class ImBusinessBean(val operation:Int?,val content:String?)
