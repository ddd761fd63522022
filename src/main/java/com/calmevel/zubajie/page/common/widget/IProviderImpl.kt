/*
 * Forwards local logout to LoginManager; the two user-notification hooks do nothing.
 */
package com.calmevel.zubajie.page.common.widget

import android.content.Context
import com.calmevel.zubajie.page.login.activity.LoginManager

class IProviderImpl {

    fun logoutLocal() {
        LoginManager.logoutLocal()
    }

    fun showUserNoBalance(context: Context, desc: String) {
    }

    fun userShouldPunish(context: Context) {
    }
}
