package com.calmevel.zubajie.page.login.bean

/** Posted on the event bus after a QQ login succeeded; login pages close on it. */
class QQLoginBus
