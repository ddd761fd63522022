package com.calmevel.zubajie.page.login.bean

/** Posted on the event bus when a login page (phone or one-key) closes. */
class LoginPageCloseBus
