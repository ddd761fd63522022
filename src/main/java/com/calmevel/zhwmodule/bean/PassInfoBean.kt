/*
 * Mutable serializable record of account number, pass, tip and package name, each a nullable
 * string.
 */
package com.calmevel.zhwmodule.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
class PassInfoBean : Serializable {
    var accountNo: String? = ""
    var pass: String? = ""
    var tip: String? = ""
    var packageName: String? = ""
}
