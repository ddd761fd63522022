/*
 * Mutable config built by its no-arg constructor; every field has a default, and all but
 * faceVerifyType accept null.
 */
package com.calmevel.zhwmodule.bean

import androidx.annotation.Keep

@Keep
class LoginGameConfigBean {
    var faceVerifyType: Int = 0

    var qrPattern: String? = ""

    var openWindowRoute: String? = ""

    var closeWindowRoute: String? = ""

    var proxyRoute: String? = ""

    var model: Int? = 0

    constructor()
}
