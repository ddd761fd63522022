/*
 * Turns a response code and message into a UI reaction. Session-expiry codes log the user out
 * locally, open login, switch the bottom tab to home through EventBus and toast the message.
 * Real-name, no-balance and punish codes open their screens over the top activity. Code 1000001
 * runs desc as a route. Other codes only toast.
 */
package com.calmevel.zubajie.net

import org.greenrobot.eventbus.EventBus
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.ddxf.c.zhzx.R
import com.calmevel.common.user.UserManager
import com.calmevel.httpmodule.BaseResultHandler
import com.calmevel.httpmodule.RxSchedulers
import com.calmevel.router.RouterManage
import com.calmevel.zubajie.page.common.cbean.BottomTabSelectEvent
import com.calmevel.zubajie.page.main.navigation.NavigationUtils
import com.calmevel.zubajie.router.RouteTo

class RequestApiExceptionHandler : BaseResultHandler {

    override fun handlerError(code: Int, desc: String, showError: Boolean?) {
        when (code) {
            40002, 30003, RxSchedulers.USER_LOGIN_OUT_CODE -> {
                // The login-record check means expiry responses that arrive after the local logout
                // do nothing, so the login page and toast are not repeated.
                if (UserManager.getLoginBean() != null) {
                    RouteTo.actionLogoutLocal()
                    RouteTo.goLogin()
                    EventBus.getDefault()
                        .post(BottomTabSelectEvent(NavigationUtils.getId(R.string.navigation_id_home)))
                    ToastUtils.showShort(desc)
                }
            }

            RxSchedulers.USER_NEED_REAL_NAME -> {
                val currentActivity = ActivityUtils.getTopActivity()
                RouteTo.actionUserAuthDialog(currentActivity)
            }

            RxSchedulers.USER_NO_BALANCE -> {
                val currentActivity = ActivityUtils.getTopActivity()
                RouteTo.actionUserNoBalance(currentActivity, desc)
            }

            RxSchedulers.USER_SHOULD_PUNISH -> {
                val currentActivity = ActivityUtils.getTopActivity()
                RouteTo.actionUserShouldPunish(currentActivity)
            }

            // desc carries a route here
            1000001 -> {
                RouterManage.executeRouter(ActivityUtils.getTopActivity(), desc)
            }

            else -> {
                // Code 0 never toasts, and a null showError counts as false.
                if (code != 0 && showError == true) {
                    ToastUtils.showShort(desc)
                }
            }

        }
    }

}
