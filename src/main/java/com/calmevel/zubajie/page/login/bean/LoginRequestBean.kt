package com.calmevel.zubajie.page.login.bean

import com.calmevel.common.bean.LoginBean

/**
 * A login request for MainActivity over the event bus: type 1 carries the one-key login token in
 * [content]; type 4 carries a finished login in [loginBean].
 */
class LoginRequestBean(val type: Int, val content: String) {
    /**
     * Null until the sender sets it. It is read for type 4 requests.
     */
    var loginBean: LoginBean? = null
}
