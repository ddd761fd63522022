package com.calmevel.safety.check.bean

import androidx.annotation.Keep

/**
 * The game an order needs installed: package, signature(s), and the encrypted check list
 * (checkGame). publisher 1 lets a mismatch pass; popMsg is shown otherwise.
 */
@Keep
data class OrderParamsBean(
    var packageName: String? = null,
    var appSign: String? = null,
    var appSignArray: ArrayList<AppSignBean>? = null,
    var checkGame: String? = null,
    var publisher: Int? = null,
    var popMsg: String? = null,
    var popType: Int? = null,
    var startType: Int? = null,
    var downloadUrl: String? = null,
)
