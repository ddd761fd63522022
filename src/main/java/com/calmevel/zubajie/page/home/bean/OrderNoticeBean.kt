/*
 * Pairs a notice text with a user icon. Two instances are equal when both fields match, and the
 * hash is 31 times the notice hash plus the icon hash.
 */
package com.calmevel.zubajie.page.home.bean

data class OrderNoticeBean(var notice: String?,var userIcon:String?){
    override fun equals(other: Any?): Boolean {
        if(this === other) return true
        if (other !is OrderNoticeBean) return false

        if (notice != other.notice) return false
        if (userIcon != other.userIcon) return false

        return true
    }

    override fun hashCode(): Int {
        var result = notice?.hashCode() ?: 0
        result = 31 * result + (userIcon?.hashCode() ?: 0)
        return result
    }
}
