/*
 * A serializable game entry whose equality and hash depend only on gameId and name, so changing
 * isSelect, the icons, template or localIcon still matches the same entry in sets and lists.
 */
package com.calmevel.zubajie.page.home.bean

import java.io.Serializable

data class GameBean(var gameId: String?, var icon: String?, var name: String?, var isSelect: Boolean = false,var template:Int, val listIcon: String? =""):Serializable{
    var localIcon : Int = 0
    // Equality only considers gameId and name
    override fun equals(other: Any?): Boolean {
        var isEquals = other!= null
        if (!isEquals) return isEquals
        isEquals = other is GameBean
        if (!isEquals) return isEquals
        (other as GameBean).run {
            isEquals = this@GameBean.gameId == gameId && this@GameBean.name == name
            return isEquals
        }
    }

    override fun hashCode(): Int {
        // The hash uses the joined text, so gameId "7" and a null name hash as "7-null".
        return "$gameId-$name".hashCode()
    }

}
