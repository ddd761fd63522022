/*
 * Describes one settings row with a numeric icon and text. hasMore is true unless it is given.
 */
package com.calmevel.zubajie.page.user.bean

data class SettingData(
    var id:Int,
    var icon:Int,
    var text:String,
    var hasMore:Boolean=true)
