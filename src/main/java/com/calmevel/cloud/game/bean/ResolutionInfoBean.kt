/*
 * Pairs an HMCP ResolutionInfo with the selected flag that ResolutionAdapter uses to style each
 * row.
 */
package com.calmevel.cloud.game.bean

import androidx.annotation.Keep
import com.privilin.hmcp.beans.ResolutionInfo

@Keep
class ResolutionInfoBean(data: ResolutionInfo, isSelect: Boolean) {
    var data: ResolutionInfo? = null
    var isSelect = false

    init {
        this.data = data
        this.isSelect = isSelect
    }
}
