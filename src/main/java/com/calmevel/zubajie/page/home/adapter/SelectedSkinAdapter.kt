/*
 * Lists the chosen filter entries and binds only each item's name into tv_content. Selection state
 * and clicks are not handled here.
 */
package com.calmevel.zubajie.page.home.adapter

import android.annotation.SuppressLint

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ddxf.c.zhzx.R
import com.calmevel.zubajie.page.home.bean.FilterSelectorItemBean

class SelectedSkinAdapter(data: MutableList<FilterSelectorItemBean>) :
    BaseQuickAdapter<FilterSelectorItemBean, BaseViewHolder>(
        R.layout.itemview_selected_skin, data
    ) {
    @SuppressLint("NotifyDataSetChanged")
    override fun convert(helper: BaseViewHolder, item: FilterSelectorItemBean) {
        helper.setText(R.id.tv_content, item.name)
    }
}
