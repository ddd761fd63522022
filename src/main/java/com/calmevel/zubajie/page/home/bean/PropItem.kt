/*
 * Describes a prop with its name, image and option items, plus the isDismiss and isSelected flags.
 * Unlike GameBean, these flags count in equality and the hash, so toggling isSelected changes
 * both.
 */
package com.calmevel.zubajie.page.home.bean

data class PropItem(var name:String?,var propImg:String?,var items:List<FilterSelectorItemBean>?,
                    var isDismiss:Boolean = false,var isSelected:Boolean = false)
{
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PropItem) return false

        if (name != other.name) return false
        if (propImg != other.propImg) return false
        if (items != other.items) return false
        if (isDismiss != other.isDismiss) return false
        if (isSelected != other.isSelected) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name?.hashCode() ?: 0
        result = 31 * result + (propImg?.hashCode() ?: 0)
        result = 31 * result + (items?.hashCode() ?: 0)
        // Booleans hash as 1 or 0. With isDismiss true and isSelected false, the total gains 1,
        // then is multiplied by 31 and gains 0.
        result = 31 * result + (if (isDismiss) 1 else 0)
        result = 31 * result + (if (isSelected) 1 else 0)
        return result
    }
}
