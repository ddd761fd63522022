/*
 * An event that holds one immutable Int style type; @Keep keeps shrinking from removing or
 * renaming it.
 */
package com.calmevel.zubajie.page.common.event

import androidx.annotation.Keep

@Keep
class CollectToTopEvent(val styleType: Int)
