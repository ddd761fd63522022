/*
 * Sort filter options in index order 0 to 2. sortDefault is public because it is the fragments'
 * starting value; the low-price and high-price choices can be reached only through list.
 */
package com.calmevel.zubajie.page.home

import androidx.annotation.Keep

@Keep
class CollectFilterSort(name: String, index: Int) : FilterTypeSealed(name, index) {
    companion object {
        val sortDefault = CollectFilterSort("综合排序", 0)
        private val sortLowPricePriority = CollectFilterSort("低价优先", 1)
        private val sortHighPricePriority = CollectFilterSort("高价优先", 2)
        val list = listOf(
            sortDefault,
            sortLowPricePriority,
            sortHighPricePriority
        )
    }
}
