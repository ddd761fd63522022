package com.calmevel.cloud.game.enums

/**
 * Constants are matched by name or ordinal elsewhere, so reorder or rename with care.
 */
enum class MessageTypeEnum {
    ORDER_INFO, //订单信息
    UPDATE_ORDER_INFO, //更新游戏订单信息
    AUTHORIZATION_SUCCEED, //授权成功
    AUTHORIZATION_INVALID, //计时完成后授权失效消息
    AUTHORIZATION_LOGIN_OUT, //登出游戏
    DELETE_DATA_BASE, //删除游戏同步数据库数据
    UPDATE_DATA_BASE,   //更新游戏同步数据库数据
    LAUNCH_GAME, //拉起游戏
    EXIT_GAME, //退出游戏
    QUERY_DATA_BASE,   //查询游戏同步数据库数据
}
