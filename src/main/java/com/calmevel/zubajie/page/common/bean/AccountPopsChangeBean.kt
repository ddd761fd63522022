/*
 * Pairs a nullable message string with a nullable integer type code.
 */
package com.calmevel.zubajie.page.common.bean

import androidx.annotation.Keep

@Keep
data class AccountPopsChangeBean(var popMsg: String?, var popType: Int?)
