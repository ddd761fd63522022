package com.calmevel.zubajie.page.main.navigation

/**
 * Callbacks of [BottomNavigationView] to the screen that hosts it.
 */
interface NavigationChangeListener {
    /** A tab became the checked one. */
    fun onNavigationChange(data: NavigationItemData?)

    /** The tabs are built; the host checks its first tab here. */
    fun onNavigationInitializeComplete()

    /**
     * Asked before a tab that needs login is checked: true keeps the current tab (the host has
     * started the login), false lets the tab be checked.
     */
    fun onNavigationNeedLogin(): Boolean
}
