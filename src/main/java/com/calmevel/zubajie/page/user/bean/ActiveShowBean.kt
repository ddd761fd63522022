/*
 * Holds four nullable tab-activity settings as a Serializable bean, and compares instances field
 * by field, so two separate objects with the same four values count as equal.
 */
package com.calmevel.zubajie.page.user.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
class ActiveShowBean(
    var isShowTabActivity: Int?,
    var tabActivityImg: String?,
    var tabActivitySelectedImg: String?,
    var tabActivityWebUrl: String?
) : Serializable {
    override fun equals(other: Any?): Boolean {
        var isEqual = false
        if (other is ActiveShowBean) {
            val bean = other as ActiveShowBean
            // Kotlin == on nullable values calls equals after a null check, so two null fields
            // match each other.
            if (bean.isShowTabActivity == isShowTabActivity
                && bean.tabActivityImg == tabActivityImg
                && bean.tabActivitySelectedImg == tabActivitySelectedImg
                && bean.tabActivityWebUrl == tabActivityWebUrl
            ) {

                isEqual = true
            }
        }
        return isEqual
    }
}
