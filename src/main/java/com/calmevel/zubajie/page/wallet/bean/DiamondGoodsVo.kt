/*
 * Holds one goods entry; all fields but isSelected are nullable, and isSelected defaults to false.
 */
package com.calmevel.zubajie.page.wallet.bean

data class DiamondGoodsVo(
    var goodsImg: String?,
    var goodsName: String?,
    var goodsNum: String?,
    var money: String?,
    var isDefault: Int?,
    var isSelected: Boolean = false
)
