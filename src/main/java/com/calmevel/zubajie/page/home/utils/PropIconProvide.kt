/*
 * The game key chooses which GamePropQuality lookup runs; an unmatched or null key gives null.
 */
package com.calmevel.zubajie.page.home.utils

import com.calmevel.common.game.GameEnum

object PropIconProvide {
    fun getIcon(quality: Int, type: String, gameKey: String?): Int? {
        return if (gameKey == GameEnum.火影忍者.id) {
            // This branch parses type, not quality, so a non-numeric type throws
            // NumberFormatException.
            GamePropQuality.naruto(type.toInt())
        } else if (gameKey == GameEnum.枪战王者.id) {
            GamePropQuality.cf(quality)
        }else if (gameKey == GameEnum.QQ飞车.id) {
            GamePropQuality.speed(quality)
        } else {
            null
        }
    }
}
