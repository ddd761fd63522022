package com.calmevel.zubajie.page.main.navigation

import android.graphics.Color
import androidx.annotation.StringRes
import com.blankj.utilcode.util.Utils
import com.ddxf.c.zhzx.R

/**
 * The navigation ids of the tabs and the default (local) tabs of the bottom navigation.
 */
object NavigationUtils {

    /** The tab id kept in the string resource [resId] (R.string.navigation_id_*). */
    @JvmStatic
    fun getId(@StringRes resId: Int): String = Utils.getApp().getString(resId)

    /** The four tabs shown until the server theme arrives: home, collect, message, mine. */
    @JvmStatic
    fun getDefaultItems(): List<NavigationItemData> = listOf(
        item(R.string.navigation_id_home, "首页", R.drawable.ic_navigation_home_u, R.drawable.ic_navigation_home_c, false),
        item(R.string.navigation_id_collect, "收藏", R.drawable.ic_navigation_collect_u, R.drawable.ic_navigation_collect_c, true),
        item(R.string.navigation_id_message, "消息", R.drawable.ic_navigation_message_u, R.drawable.ic_navigation_message_c, true),
        item(R.string.navigation_id_mine, "我的", R.drawable.ic_navigation_mine_u, R.drawable.ic_navigation_mine_c, false),
    )

    /** Whether the tab [id] asks for login before it is checked. */
    @JvmStatic
    fun isNeedLogin(id: String): Boolean =
        id == getId(R.string.navigation_id_collect) || id == getId(R.string.navigation_id_message)

    /**
     * Builds one local tab. getDefaultItems makes new objects on every call, so changing them does
     * not affect later calls.
     */
    private fun item(idRes: Int, name: String, uIcon: Int, cIcon: Int, needLogin: Boolean) =
        NavigationItemData().apply {
            // The id is the string resource's text, the same value getId gives elsewhere.
            id = getId(idRes)
            this.name = name
            uIconRes = uIcon
            cIconRes = cIcon
            // Six-digit hex is parsed as fully opaque.
            uTextColor = Color.parseColor("#999999")
            cTextColor = Color.parseColor("#333333")
            backgroundColor = Color.WHITE
            // For the four local tabs this matches isNeedLogin; keep the two in step.
            this.needLogin = needLogin
        }
}
