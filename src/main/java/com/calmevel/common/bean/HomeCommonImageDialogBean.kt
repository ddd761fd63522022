package com.calmevel.common.bean

/**
 * The home page's image popup: the picture to show, the route its click area opens, and the
 * type reported to the server when the popup is closed (0 reports nothing).
 */
data class HomeCommonImageDialogBean(
    var type: Long? = null,
    var icon: String? = null,
    var route: String? = null,
)
