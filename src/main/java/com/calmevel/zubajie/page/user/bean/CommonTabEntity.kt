/*
 * Adapts a plain title string to the tab layout's tab entity interface, with no icons.
 */
package com.calmevel.zubajie.page.user.bean

import com.flyco.tablayout.listener.CustomTabEntity as TabItem

class CommonTabEntity constructor(val title: String?) : TabItem {


    /**
     * A null title is shown as an empty string.
     */
    override fun getTabTitle() = title ?: ""
    override fun getTabSelectedIcon(): Int {
        return 0
    }

    /**
     * Both icon getters return 0, which is not a valid Android resource id.
     */
    override fun getTabUnselectedIcon(): Int {
        return 0
    }
}
