package com.calmevel.zubajie.page.main.navigation

import android.graphics.Color

/**
 * One tab of the bottom navigation. [id] is the tab's navigation id (NavigationUtils.getId of a
 * navigation_id_* string); [uUrl]/[cUrl] are the unchecked/checked icons from the server theme,
 * [uIconRes]/[cIconRes] the local icons used while no URL is given.
 */
class NavigationItemData {
    var id: String = ""
    var name: String = ""
    var uUrl: String = ""
    var cUrl: String = ""
    /**
     * 0 means no local icon; refreshItems then leaves the image unchanged.
     */
    var uIconRes: Int = 0
    var cIconRes: Int = 0
    /**
     * These are colour ints, not resource ids. The local tabs replace them with #999999 and
     * #333333.
     */
    var uTextColor: Int = Color.GRAY
    var cTextColor: Int = Color.BLACK
    var backgroundColor: Int = Color.WHITE
    /** A tab whose content is the user's own (collect, messages) asks for login first. */
    var needLogin: Boolean = false
}
