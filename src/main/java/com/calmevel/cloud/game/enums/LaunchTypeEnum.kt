/*
 * Enumerates game launch kinds; @Keep stops code shrinking from removing or renaming them.
 */
package com.calmevel.cloud.game.enums

import androidx.annotation.Keep

/**
 *  @Description: 拉起游戏类型
 */
@Keep
enum class LaunchTypeEnum {
    托管,
    租号,
    更新授权,
    获取控制权
}
