/*
 * Holds one game account entry with many nullable fields, plus UI flags that the list code sets
 * after building it. Identity rests on id alone: equals and hashCode ignore every other field. So
 * two beans with the same id but different prices count as one item in sets, maps and list
 * diffing. rootViewVisible reads rentStatus together with those flags to decide whether the row
 * shows.
 */
package com.calmevel.zubajie.page.home.bean

import com.calmevel.zubajie.page.detail.bean.Label
import com.calmevel.zubajie.page.detail.bean.PropCount

data class GameAccountBean(
    var areaType: Int?,
    var areaName: String?,
    var cloud: Int?,
    var couponDiamond: Int?,
    var gameId: String?,
    var gameImg: String?,
    var collectPicUrl: String?,
    var gameName: String?,
    var hasProp: Int?,
    var id: String?,
    var labels: MutableList<Label>?,
    var priceHour: Float?,
    var propCounts: MutableList<PropCount>?,
    var rentStatus: Int?,
    var serverName: String?,
    var serverType: Int?,
    var title: String?,
    var worth: Float?,
    var orderNum: Int?,
    var rentNum: Int?,
    var viewDay: String?,
    var price24: Float?,
    var longPriceHour: String?,
    var showStatus: Int,
    var extraMinute: Int,
    var model: Int?,
    var downPercent: Float?,
    var downPrice: Float?,
    var showRemark: Int?,
    var remarkTitle: String?,
    var itemType: Int?,
    var route: String?,
    var quickLinkId: String?,
    var remark: String?,
    var collectPropCounts: List<PropCount>?,
    var trace: String?,
    val collectNumber: Int?,
    val collectPicUrls: List<String>?,
    var useCoupon: Int?,
    var highlights: String?
) {
    /**
     * These view-state flags are declared outside the constructor, so copy(), toString() and
     * hashCode ignore them.
     */
    var isChecked: Boolean = false
    var isExpand = false
    var isCollapseHeader = false
    var isCollect = false
    var isFootPrint = false

    /**
     * A non-bean argument casts to null, giving null as the right side, so only this bean's id
     * decides that comparison.
     */
    override fun equals(other: Any?): Boolean {
        return id == (other as? GameAccountBean)?.id
    }

    /**
     * A null id hashes to 0, matching equals, which treats two null ids as equal.
     */
    override fun hashCode(): Int = id?.hashCode() ?: 0

    // An entry with rentStatus -1 stays hidden unless it is a footprint, expanded or under a collapsed header.
    val rootViewVisible: Boolean get() {
        // A null rentStatus is not -1, so the row shows; rentStatus -1 with all three flags false
        // hides it.
        if (isFootPrint) return true
        else return (rentStatus != -1 || isExpand || isCollapseHeader)
    }
}
