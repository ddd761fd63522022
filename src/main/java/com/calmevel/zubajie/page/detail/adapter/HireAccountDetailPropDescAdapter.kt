/*
 * Shows an account's property rows in two forms. A COMMON_ITEM row fills a value and a
 * description, and a DESC_ITEM row fills only a description. Each Data object picks its form
 * through a builder method, and convert reads the type back as the view type to decide which
 * fields to bind.
 */
package com.calmevel.zubajie.page.detail.adapter

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ddxf.c.zhzx.R

class HireAccountDetailPropDescAdapter :
    BaseMultiItemQuickAdapter<HireAccountDetailPropDescAdapter.Data, BaseViewHolder>(null) {
    init {
        addItemType(Data.COMMON_ITEM, R.layout.item_hire_account_detail_prop_common)
        addItemType(Data.DESC_ITEM, R.layout.item_hire_account_detail_prop_desc)
    }

    override fun convert(holder: BaseViewHolder, item: Data) {
        when (holder.itemViewType) {
            Data.COMMON_ITEM -> {
                holder.setText(R.id.value, item.value)
                holder.setText(R.id.desc, item.desc)
            }

            Data.DESC_ITEM -> {
                holder.setText(R.id.desc, item.desc)
            }
        }
    }

    /**
     * This is a mutable row model. Its type defaults to COMMON_ITEM, so a Data that was never
     * passed to a builder method renders as a common row with empty strings.
     */
    class Data : MultiItemEntity {
        var type: Int = COMMON_ITEM

        override val itemType: Int
            get() = type

        var desc: String? = ""
        var value: String? = ""

        /**
         * Sets the type and both fields and returns this, so a row can be created and filled in
         * one chained expression such as Data().commonItem(d, v).
         */
        fun commonItem(desc: String?, value: String?): Data {
            this.type = COMMON_ITEM
            this.desc = desc
            this.value = value
            return this
        }

        /**
         * Leaves value untouched, since DESC_ITEM rows never display it.
         */
        fun descItem(desc: String?) : Data{
            this.type = DESC_ITEM
            this.desc = desc
            return this
        }

        companion object {
            /**
             * These constants are the view type keys registered in init, and they must differ from
             * each other.
             */
            const val COMMON_ITEM = 1
            const val DESC_ITEM = 2
        }
    }

}
