/*
 * Keeps the logged-in user as a LoginBean stored as JSON through SPStaticUtils, plus a separate
 * deviceId entry. Every getter re-reads and re-parses the stored string, so a save is seen by all
 * of them at once.
 */
package com.calmevel.common.user

import android.text.TextUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.calmevel.common.bean.LoginBean

object UserManager {
    var USER_BEAN = "user_bean"
    /**
     * JvmName keeps this getter from clashing with getLoginBean() on the JVM.
     */
    val loginBean: LoginBean? @JvmName("loginBeanValue") get() = getLoginBean()
    fun getLoginBean(): LoginBean? {
        val beanStr = SPStaticUtils.getString(USER_BEAN, "")
        if (TextUtils.isEmpty(beanStr)) return null
        return GsonUtils.fromJson(beanStr, LoginBean::class.java)
    }

    fun saveLoginBean(bean: LoginBean?) {
        if (null == bean) {
            // Clearing writes an empty string with commit set, which getLoginBean reads as no
            // user; deviceId is left in place.
            SPStaticUtils.put(USER_BEAN, "", true)
        } else {
            SPStaticUtils.put(USER_BEAN, GsonUtils.toJson(bean), true)

            if (!bean.deviceId.isNullOrEmpty()) {
                SPStaticUtils.put("deviceId", bean.deviceId)
            }
        }
    }

    fun getDeviceId(): String {
        return SPStaticUtils.getString("deviceId", "")
    }

    fun getNickName(): String {
        return getLoginBean()?.nickName ?: ""
    }

    fun getToken(): String {
        return getLoginBean()?.token ?: ""
    }

    fun getUserId(): String {
        return getLoginBean()?.userId ?: ""
    }

    fun isBindPhone(): Boolean {
        if (getLoginBean() != null && getLoginBean()?.getIn() == 2) {
            return true
        }
        return false
    }

    fun isLogin(): Boolean {
        // Elvis binds tighter than !=, so a missing getIn() counts as -1; getIn() of 1 or 2
        // passes, 0 or -1 fails.
        return getLoginBean() != null && getLoginBean()?.getIn() ?: -1 != 0 && getLoginBean()?.getIn() ?: -1 != -1
    }

    //无身份
    fun isNoIdentity(): Boolean {
        return getLoginBean() == null || getLoginBean()?.getIn() == -1
    }

    fun isVisitor(): Boolean {
        return getLoginBean() != null && getLoginBean()?.getIn() == 0
    }
}
