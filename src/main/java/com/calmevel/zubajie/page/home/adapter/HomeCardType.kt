/*
 * Names three kinds of home-page card as enum constants.
 */
package com.calmevel.zubajie.page.home.adapter

enum class HomeCardType {
    游戏卡片,
    收藏卡片,
    商店评价卡片

}
