/*
 * Renders filter type labels in a list, drawing selected entries in bold with filterDataTextColor
 * and the others in normal weight with c_back_171B1F_50.
 */
package com.calmevel.zubajie.page.home.adapter

import android.graphics.Typeface
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ddxf.c.zhzx.R
import com.calmevel.zubajie.page.home.bean.FilterSelectorItemBean

import resource.getColors

class PropsTypesAdapter(data: MutableList<FilterSelectorItemBean>) :
    BaseQuickAdapter<FilterSelectorItemBean, BaseViewHolder>(
        R.layout.itemview_props_types, data
    ) {
    override fun convert(helper: BaseViewHolder, item: FilterSelectorItemBean) {
        helper.setText(R.id.tv_content, item.name)
        // Both branches set the typeface and the color because holders are reused; if only the
        // selected style were applied, a recycled row would stay bold after it was deselected.
        if (item.isSelected) {
            helper.getView<TextView>(R.id.tv_content).typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            helper.setTextColor(R.id.tv_content, R.color.filterDataTextColor.getColors())
        } else {
            helper.getView<TextView>(R.id.tv_content).typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            helper.setTextColor(R.id.tv_content,  R.color.c_back_171B1F_50.getColors())
        }
    }

}
