/*
 * Holds a list of selector items and one props item. Equality compares both, and the hash treats a
 * null list or item as 0.
 */
package com.calmevel.zubajie.page.home.bean

data class GameSelectorBean(var selector:List<GameSelectorItemBean>?,var props:GameSelectorItemBean?){
    override fun equals(other: Any?): Boolean {
        if(this === other) return true
        if (other !is GameSelectorBean) return false

        if (selector != other.selector) return false
        if (props != other.props) return false

        return true
    }

    override fun hashCode(): Int {
        // With selector null, the result is 31 * 0 plus the hash of props.
        var result = selector?.hashCode() ?: 0
        result = 31 * result + (props?.hashCode() ?: 0)
        return result
    }
}
