/*
 * Maps a game-specific quality code to a drawable resource id, returning null for any unlisted
 * code, including null input.
 */
package com.calmevel.zubajie.page.home.utils

import androidx.annotation.DrawableRes

import com.ddxf.c.zhzx.R

object GamePropQuality {
    //火影忍者
    fun naruto(quality: Int?): Int? {
        // Only codes 400 and 401 have an icon here.
        return when (quality) {
            400 -> {
                R.drawable.ic_filter_naruto_sn_logo
            }
            401 -> {
                R.drawable.ic_filter_naruto_an_logo
            }
            else -> null
        }
    }


    //QQ飞车
    fun speed(quality: Int?):Int?{
        // Codes 111 to 115 each give one icon, e.g. 113 gives the b logo; 110 or 116 gives null.
        return when (quality) {
            111 -> {
                R.drawable.ic_game_speed_props_quality_l1_logo
            }
            112 -> {
                R.drawable.ic_game_speed_props_quality_m2_logo
            }
            113 -> {
                R.drawable.ic_game_speed_props_quality_b_logo
            }
            114 -> {
                R.drawable.ic_game_speed_props_quality_a_logo
            }
            115 -> {
                R.drawable.ic_game_speed_props_quality_t_logo
            }
            else -> null
        }
    }

    //CF
    @DrawableRes
    fun cf(quality: Int?):Int?{
        // Only code 100 has an icon; every other value gives null.
        return when (quality) {
            100 -> {
                R.drawable.ic_game_cf_props_quality_logo
            }
            else -> null
        }
    }
}
