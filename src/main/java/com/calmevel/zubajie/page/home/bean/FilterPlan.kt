/*
 * Mutable record whose two flags default to false; id, name and selector must always be passed.
 */
package com.calmevel.zubajie.page.home.bean

data class FilterPlan(
    var isAdd: Boolean = false,
    var isSelected: Boolean = false,
    var id: Int?,
    var name: String?,
    var selector: String?
)
