/*
 * Adapts an optional OrderDetailInfoBean to MultiItemEntity, so a multi-type list adapter reads
 * itemType to choose each row's layout.
 */
package com.calmevel.zubajie.page.order.bean

import androidx.annotation.Keep
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.calmevel.zhwmodule.bean.OrderDetailInfoBean
import com.calmevel.zubajie.page.order.adapter.RechargeContentAdapter

@Keep
class RechargeViewType : MultiItemEntity {

    var data: OrderDetailInfoBean? = null

    var viewType: Int = 0

    override val itemType: Int get() {
        return viewType
    }

    constructor(viewType: RechargeContentAdapter.Companion.ViewType, data: OrderDetailInfoBean? = null) {
        // Stores the enum ordinal, so reordering ViewType constants changes every item's type.
        this.viewType = viewType.ordinal
        this.data = data
    }
}
