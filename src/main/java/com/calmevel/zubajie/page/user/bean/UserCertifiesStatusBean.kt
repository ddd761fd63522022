/*
 * Carries a serializable certification-status record. Its raw integer flags stay internal and are
 * read only through the boolean properties below.
 */
package com.calmevel.zubajie.page.user.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class UserCertifiesStatusBean(
    internal val agree: Int?,
    internal val authStatus: Int?,
    val authenticationTime: String?,
    val idcard: String?,
    // 是否显示编辑按钮
    internal val isEdit: Int?,
    val name: String?
) : Serializable {
    /**
     * Null, 0 or any value other than 1 gives false, and the two flags below follow the same rule.
     */
    val canEdit: Boolean
        get() = isEdit != null && isEdit == 1
    val isAuthStatus: Boolean
        get() = authStatus != null && authStatus == 1
    val isAgree: Boolean
        get() = agree != null && agree == 1
}
