/*
 * Describes one selector group: its contains list, name, propName, flags and option items.
 * Equality compares all eight constructor fields, with lists compared element by element. hashCode
 * combines the same fields in the same order.
 */
package com.calmevel.zubajie.page.home.bean

data class GameSelectorItemBean(var contains:ArrayList<String>?,var name:String?,var propName:String?,var multiple:Int?,var type:Int?,var rangeCustom:Int?,var isGloryKing:Int,var items:ArrayList<FilterSelectorItemBean>?){
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GameSelectorItemBean) return false

        if (contains != other.contains) return false
        if (name != other.name) return false
        if (propName != other.propName) return false
        if (multiple != other.multiple) return false
        if (type != other.type) return false
        if (rangeCustom != other.rangeCustom) return false
        if (isGloryKing != other.isGloryKing) return false
        if (items != other.items) return false

        return true
    }

    override fun hashCode(): Int {
        var result = contains?.hashCode() ?: 0
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (propName?.hashCode() ?: 0)
        result = 31 * result + (multiple?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (rangeCustom?.hashCode() ?: 0)
        // isGloryKing is a non-null Int, so its value is added directly with no null check.
        result = 31 * result + isGloryKing
        result = 31 * result + (items?.hashCode() ?: 0)
        return result
    }
}
