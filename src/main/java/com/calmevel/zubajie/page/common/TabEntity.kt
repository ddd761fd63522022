/*
 * Holds one tab's title and its selected and unselected icon resource ids for FlycoTabLayout,
 * which reads them back through the three getters. The three constructors set text only, icons
 * only, or both. Values that are not set stay as an empty title or icon id 0.
 */
package com.calmevel.zubajie.page.common

import androidx.annotation.Keep
import com.flyco.tablayout.listener.CustomTabEntity as TabItem

@Keep
class TabEntity : TabItem {

    private var title = ""

    private var selectedIcon = 0

    private var unSelectedIcon = 0

    constructor(
        title: String
    ) {
        this.title = title
    }

    constructor(
        selectedIcon: Int,
        unSelectedIcon: Int,
    ) {
        this.selectedIcon = selectedIcon
        this.unSelectedIcon = unSelectedIcon
    }

    constructor(
        title: String,
        selectedIcon: Int,
        unSelectedIcon: Int,
    ) {
        this.title = title
        this.selectedIcon = selectedIcon
        this.unSelectedIcon = unSelectedIcon
    }

    override fun getTabTitle(): String {
        return title
    }

    override fun getTabSelectedIcon(): Int {
        return selectedIcon
    }

    override fun getTabUnselectedIcon(): Int {
        return unSelectedIcon
    }

}
