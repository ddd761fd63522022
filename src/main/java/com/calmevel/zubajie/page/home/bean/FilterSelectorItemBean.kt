/*
 * Mutable tree node: items holds children of this same type, so selectors nest to any depth, each
 * node carrying its own selection flag.
 */
package com.calmevel.zubajie.page.home.bean

data class FilterSelectorItemBean(
    var name: String?,
    var items: List<FilterSelectorItemBean>?,
    var propId: String?,
    var propImg: String?,
    var min: String?,
    var max: String?,
    var isSelected: Boolean = false,
    var heroSkins: List<PropItem>?,
    var isDismiss: Boolean = false,
    var hasMore: Boolean = false,
    var quality: Int? = 0,
    var incline: Int? = 0,
    var type: String? = ""
) {
    /**
     * Declared outside the constructor, so equals, hashCode, copy and toString ignore bgColor.
     */
    var bgColor: String? = null
}
