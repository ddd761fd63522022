/*
 * Defines sort options for the home list, each a display name plus a numeric code. The options are
 * fixed companion instances. all returns every option with default first, while getSortList
 * returns a shorter set chosen by whether GameManage marks the game as using a template. Each call
 * builds a new list, but the entries are the same shared objects, so comparing an entry against
 * default by identity works.
 */
package com.calmevel.zubajie.page.home

import androidx.annotation.Keep
import com.calmevel.zubajie.page.common.manager.GameManage

@Keep
class HomeFilterSort(name: String, code: Int) : FilterTypeSealed(name, code) {

    companion object {

        /**
         * Codes do not follow list order: this entry sits at index 1 in every list but has code 5.
         */
        private val sortPriceHourLowToHigh = HomeFilterSort("时租低价优先", 5)
        private val sortPriceHourHighToLow = HomeFilterSort("时租高价优先", 6)
        private val sortPriceDayLowToHigh = HomeFilterSort("日租低价优先", 7)
        private val sortPriceDayHighToLow = HomeFilterSort("日租高价优先", 8)
        private val sortWorthLowToHigh = HomeFilterSort("低充值金额优先", 4)
        private val sortWorthHighToLow = HomeFilterSort("高充值金额优先", 3)
        val default = HomeFilterSort("综合排序", 0)

        /**
         * 排序列表
         */
        val all: List<HomeFilterSort>
            get() = listOf(
                default,
                sortPriceHourLowToHigh,
                sortPriceHourHighToLow,
                sortPriceDayLowToHigh,
                sortPriceDayHighToLow,
                sortWorthLowToHigh,
                sortWorthHighToLow
            )

        /**
         * 排序列表
         * @param gameId 游戏id
         */
        fun getSortList(gameId: String): List<HomeFilterSort> {
            // A template game gets 3 options. Any other game gets 4, adding the high-recharge
            // option with code 3. The high-to-low price options and the low-recharge option appear
            // only in all.
            val isUseTemplate = GameManage.getGameIsTemplate(gameId)
            return when {
                isUseTemplate -> listOf(
                    default,
                    sortPriceHourLowToHigh,
                    sortPriceDayLowToHigh
                )
                else ->  listOf(
                    default,
                    sortPriceHourLowToHigh,
                    sortPriceDayLowToHigh,
                    sortWorthHighToLow
                )
            }
        }

    }


}
