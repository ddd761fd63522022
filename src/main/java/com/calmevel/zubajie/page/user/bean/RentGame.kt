/*
 * Describes one game by id, icon and name, all of which may be null.
 */
package com.calmevel.zubajie.page.user.bean

import androidx.annotation.Keep

@Keep
data class RentGame(
    val gameId:Int?,
    val icon:String?,
    val name:String?
)
