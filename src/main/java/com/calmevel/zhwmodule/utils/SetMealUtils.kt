/*
 * Turns a rentMode into price labels. Modes 1, 2 and 3 count as set meals and get day units and
 * long-rental text, while any other value, null included, gets hourly units and empty labels.
 * setBottomTips combines the name, the hours and an hourly price into a colored spannable.
 */
package com.calmevel.zhwmodule.utils

import android.text.Spannable
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.SpanUtils
import com.ddxf.c.zhzx.R.color as ColorIds
import java.math.BigDecimal

class SetMealUtils {
    companion object {

        /**
         * 是否是套餐
         */
        fun isSetMeal(rentMode: Int?) = rentMode == 1 || rentMode == 2 || rentMode == 3

        fun getUnit(rentMode: Int?) = if (isSetMeal(rentMode)) "/天" else "/时"

        fun getRentIngDesc(rentMode: Int?) = if (isSetMeal(rentMode)) "长租出租中" else ""

        fun getName(rentMode: Int?) = if (isSetMeal(rentMode)) "长租" else ""

        fun getMoneyUnit(rentMode: Int?) = if (isSetMeal(rentMode)) "元/天" else "元/时"

        /**
         * Mode 1 gives "7天(168小时)", mode 2 gives "1天(24小时)" and mode 3 gives "3天(72小时)".
         */
        fun getHourDesc(rentMode: Int?) = if (isSetMeal(rentMode)) "${getHour(rentMode) / 24}天(${getHour(rentMode)}小时)" else ""

        fun getHour(rentMode: Int?): Int {
            return when (rentMode) {
                1 -> 24 * 7
                2 -> 24
                3 -> 24 * 3
                else -> 1
            }
        }

        fun setBottomTips(rentMode: Int?, view: TextView, rentMoney: Double): Spannable {
            val name = getName(rentMode)
            val hour = getHour(rentMode)

            // The hourly price is rounded half-up to 2 places: mode 3 with 100.0 gives 100/72,
            // which rounds to 1.39. Non-set modes divide by 1. Non-positive money gives the Int 0,
            // which shows as "¥0/时".
            val rentMoneyD = if (rentMoney > 0) BigDecimal(rentMoney).divide(BigDecimal(getHour(rentMode)), 2, BigDecimal.ROUND_HALF_UP).toDouble() else 0

            val color = ContextCompat.getColor(view.context, ColorIds.priceColor)
            return SpanUtils.with(view)
                .append("此账号仅支持$name，${hour}小时任意玩（约")
                .append("¥$rentMoneyD/时")
                .setForegroundColor(color)
                .append("）")
                .create()
        }
    }
}
