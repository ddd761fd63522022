/*
 * State filter options. stateAll, with index -100, is the default; the other choice, with index 0,
 * can be reached only through list.
 */
package com.calmevel.zubajie.page.home

import androidx.annotation.Keep

@Keep
class CollectFilterState(name: String, index: Int) : FilterTypeSealed(name, index) {
    companion object {
        val stateAll = CollectFilterState("全部状态", -100)
        private val stateUsable = CollectFilterState("仅可租用", 0)
        val list = listOf(stateAll, stateUsable)
    }
}
