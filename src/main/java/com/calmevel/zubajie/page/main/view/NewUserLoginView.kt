/*
 * Shows a login prompt that stays visible only when the user is logged out, the current tab is
 * home, and a boolean resource allows the guide. The login button routes to login, close hides the
 * prompt, and setTabType stores the tab, then rechecks.
 */
package com.calmevel.zubajie.page.main.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.ddxf.c.zhzx.R
import com.calmevel.common.user.UserManager
import com.calmevel.zubajie.page.main.navigation.NavigationUtils
import com.calmevel.zubajie.router.RouteTo

class NewUserLoginView : FrameLayout {

    private var tabId: String = ""

    private val loginBtn: View

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflate(context, R.layout.view_new_user_login, this)
        loginBtn = findViewById(R.id.loginBtn)
        // Shown until setTabType or updateLoginStatus runs, even though tabId is still empty.
        visibility = View.VISIBLE
        loginBtn.setOnClickListener {
            RouteTo.goLogin()
        }
        findViewById<View>(R.id.closeBtn).setOnClickListener {
            visibility = View.GONE
        }
    }

    fun setTabType(id: String) {
        this.tabId = id
        updateLoginStatus()
    }

    /**
     * Rechecks from scratch, so a prompt hidden by closeBtn reappears if the conditions still
     * hold.
     */
    fun updateLoginStatus() {
        val isOpenLoginGuideLayout = context.resources.getBoolean(R.bool.home_bottom_login_event_entry)
        visibility =
            if (!UserManager.isLogin() && tabId == NavigationUtils.getId(R.string.navigation_id_home) && isOpenLoginGuideLayout) {
                View.VISIBLE
            } else {
                View.GONE
            }

    }


}
