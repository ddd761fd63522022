package com.calmevel.zubajie.page.login.bean

/** Posted on the event bus once a login has been saved. */
class LoginSuccessBus
