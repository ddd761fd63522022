package com.calmevel.zubajie.page.login.bean

import com.calmevel.common.bean.LoginBean

/**
 * Posted on the event bus when a WeChat or QQ login finished by binding a phone number; carries
 * the login the server answered.
 */
class WxQQLoginSuccessBus(val loginBean: LoginBean)
