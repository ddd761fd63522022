/*
 * Defines the JSON shape of IM socket frames. Gson maps fields to these properties by name, and
 * toJson serializes the whole object back.
 */
package com.library.im.bean

import androidx.annotation.Keep

import com.google.gson.Gson

@Keep
class ImMessageBean {
    // hello, route
    var type: String? = ""

    // run, hello, success, failure
    var action: String? = ""
    var token: String? = ""
    var userId: Long? = 0
    // route -> route(跳转路由)
    var route: String? = ""
    var pkgName: String? = ""
    var active: String? = ""
    fun toJson(): String = Gson().toJson(this)
}
