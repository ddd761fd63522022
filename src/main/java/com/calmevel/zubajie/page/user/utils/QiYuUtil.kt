/*
 * Opens the customer-service web page for a logged-in user and sends anyone else to the login
 * route instead.
 */
package com.calmevel.zubajie.page.user.utils

import android.annotation.SuppressLint
import android.app.Activity
import com.calmevel.common.user.UserManager
import com.calmevel.zubajie.base.WebViewActivity
import com.calmevel.zubajie.router.RouteTo

object QiYuUtil {

    /**
     *客服跳转
     */
    @SuppressLint("CheckResult")
    fun start(activity: Activity,title:String){
        // The login check runs first, so a logged-out user never reaches the service page.
        if (UserManager.isLogin()){
            WebViewActivity.openQiYuService(activity,title)
        }else{
            RouteTo.goLogin()
        }
    }
}
