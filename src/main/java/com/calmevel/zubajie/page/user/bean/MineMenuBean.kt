/*
 * Menu entry with text, picture, route, login requirement and status; every field is nullable.
 */
package com.calmevel.zubajie.page.user.bean

import androidx.annotation.Keep

@Keep
data class MineMenuBean(
    val desc: String?,
    val pic: String?,
    val route: String?,
    val needLogin: Boolean?,
    val status: Int?,
)
