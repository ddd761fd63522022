/*
 * A fixed list of games; each constant pairs an id string with the Android package name of its
 * app, and @Keep keeps the enum through code shrinking.
 */
package com.calmevel.common.game

import androidx.annotation.Keep

@Keep
enum class GameEnum(val id: String, val packageName: String) {
    /**
     * The ids have gaps, so look constants up by id, never by ordinal.
     */
    王者荣耀("1", "com.tencent.tmgp.sgame"),
    和平精英("2", "com.tencent.tmgp.pubgmhd"),
    火影忍者("3", "com.tencent.KiHan"),
    枪战王者("4", "com.tencent.tmgp.cf"),
    QQ飞车("5", "com.tencent.tmgp.speedmobile"),
    英雄联盟("6", "com.tencent.lolm"),
    金铲铲之战("8", "com.tencent.jkchess"),
    最强NBA("10", "com.tencent.tmgp.NBA"),
    使命召唤("14", "com.tencent.tmgp.cod"),
    暗区突围("16", "com.tencent.mf.uam"),
    高能英雄("17", "com.tencent.tmgp.gnyx"),
    元梦之星("18", "com.tencent.letsgo")

}
