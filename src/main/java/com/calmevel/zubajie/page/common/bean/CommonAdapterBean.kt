/*
 * Wraps nullable data with a mutable int that MultiItemEntity reports live as itemType.
 */
package com.calmevel.zubajie.page.common.bean

import androidx.annotation.Keep

import com.chad.library.adapter.base.entity.MultiItemEntity

@Keep
class CommonAdapterBean<T>(var type: Int, var data: T?) : MultiItemEntity {
    override val itemType: Int get() {
        return type
    }
}
