/*
 * Wraps one coupon-dialog row, reporting its ItemType ordinal as the adapter's view type.
 */
package com.calmevel.zubajie.page.detail.adapter

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.calmevel.zubajie.page.common.ItemType

class CouponDialogItemBean(val type: ItemType, val data: Any?) : MultiItemEntity {
    override val itemType: Int
        get() = type.ordinal
}
