/*
 * Carries a WX authorization code in a mutable field that starts as null.
 */
package com.calmevel.zubajie.page.user.bean

data class WxBindBus(
    //授权code类型
    //获取WX授权code
    var code: String? = null
)
