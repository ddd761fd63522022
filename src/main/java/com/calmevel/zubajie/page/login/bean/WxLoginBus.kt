package com.calmevel.zubajie.page.login.bean

/** Posted on the event bus after a WeChat login succeeded; login pages close on it. */
class WxLoginBus
