// Stand-in for com.github.CymChad:BaseRecyclerViewAdapterHelper (entity.MultiItemEntity): only the members this project calls.
package com.chad.library.adapter.base.entity

/** An item of a BaseMultiItemQuickAdapter; itemType picks the row layout registered with addItemType. */
interface MultiItemEntity {
    val itemType: Int
}
