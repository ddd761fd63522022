package com.vallario.base.anim

/**
 * Page switch animations that BaseLibrary's config hands to ActivityAnimUtils: the anim resources
 * played when a page opens (launch/exit) and when it goes back.
 */
interface BaseActivitySwitchAnim {

    fun getEnterLaunchAnim(): Int

    fun getEnterExitAnim(): Int

    fun getBackLaunchAnim(): Int

    fun getBackExitAnim(): Int
}
