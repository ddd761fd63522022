/*
 * Date filter options; dateAll, with index 0, is the fragments' default, and config compares dates
 * only on the footprint fragment.
 */
package com.calmevel.zubajie.page.home

import androidx.annotation.Keep

@Keep
class CollectFilterDate(name: String, index: Int) : FilterTypeSealed(name, index) {
    companion object {
        val dateAll = CollectFilterDate("全部日期", 0)
        val list = listOf(
            dateAll,
            CollectFilterDate("今天", 1),
            CollectFilterDate("昨天", 2),
            CollectFilterDate("近7天", 3),
            CollectFilterDate("7天前", 4)
        )
    }
}
