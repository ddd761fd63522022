/*
 * Holds a single Android route string that Gson can read.
 */
package com.library.im.bean

import androidx.annotation.Keep

@Keep
class ImRouterBean {
    var androidRoute: String? = ""
}
