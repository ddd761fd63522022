package com.calmevel.zubajie.page.user.bean

/**
 * 手机号绑定成功的事件总线
 */
class PhoneBindSuccessBus
