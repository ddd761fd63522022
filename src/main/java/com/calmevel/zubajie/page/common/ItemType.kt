package com.calmevel.zubajie.page.common

/**
 * View types of the multi-type lists (account detail, order detail, coupon dialog, mine menu).
 * Adapters register and match on [ordinal]; MultiItemEntityBean stores the ordinal too.
 */
enum class ItemType {
    // account detail
    账号详情基础信息,
    账号详情云游戏上号标签,
    账号详情虚机上号标签,
    账号详情本机上号标签,
    账号详情账号道具信息,
    账号详情通用模版信息,
    上号方式,

    // order detail
    订单详情订单状态,
    订单详情时间信息,
    订单详情上号指引,
    订单详情价格信息,
    订单详情订单信息,
    订单详情退款信息,
    订单详情上号方式,
    订单详情帐号密码,
    订单详情人脸状态,

    // coupon dialog
    分组标题,
    套餐优惠信息,
    优惠券,

    // mine menu
    我的帮助中心,
    我的设置,
    我的账号出租,

    // placeholders
    占位布局,
    占位10,
    /**
     * Add new types after this one. Adapters and MultiItemEntityBean keep ordinals, so inserting
     * or reordering shifts every later view type.
     */
    占位20,
}
