/*
 * Maps a game package name to its display name for six GameEnum entries; any other string gives an
 * empty string.
 */
package com.calmevel.common.expand

import com.calmevel.common.game.GameEnum

fun String.gamePackageName2GameName(): String {
    return when (this) {
        GameEnum.英雄联盟.packageName -> "英雄联盟"
        GameEnum.王者荣耀.packageName -> "王者荣耀"
        GameEnum.和平精英.packageName -> "和平精英"
        GameEnum.枪战王者.packageName -> "枪战王者"
        GameEnum.QQ飞车.packageName -> "QQ飞车"
        GameEnum.火影忍者.packageName -> "火影忍者"
        else -> ""
    }
}
