/*
 * Renders filter options as rounded chips. An item flagged hasMore becomes a fixed "更多" entry with
 * a right arrow. Every other item shows its name and switches text weight, text color and chip
 * background according to isSelected. Colors are resolved from resources through ColorResolver on
 * every bind.
 */
package com.calmevel.zubajie.page.home.adapter

import android.graphics.Typeface
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ddxf.c.zhzx.R
import com.calmevel.zubajie.page.home.bean.FilterSelectorItemBean
import com.vallario.expand.autoSize
import com.vallario.widget.layout.RoundLinearLayout
import com.blankj.utilcode.util.ColorUtils as ColorResolver

class FilterItemsAdapter(data: MutableList<FilterSelectorItemBean>) :
    BaseQuickAdapter<FilterSelectorItemBean, BaseViewHolder>(R.layout.itemview_filter_item, data) {

    public override fun convert(holder: BaseViewHolder, item: FilterSelectorItemBean) {
        val linearLayout = holder.getView<RoundLinearLayout>(R.id.llContent)
        val tvName = holder.getView<TextView>(R.id.tv_content)
        tvName.autoSize(9, 12, 1)

        // hasMore is checked before isSelected, so a "more" entry is never drawn as selected. This
        // branch leaves the chip background as it is.
        if (item.hasMore) {
            tvName.text = "更多"
            tvName.setTextColor(ColorResolver.getColor(R.color.c_back_171B1F))
            tvName.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            holder.setGone(R.id.img_right_hint, false)
        } else {
            tvName.text = item.name
            tvName.setTextColor(ColorResolver.getColor(R.color.c_back_171B1F_80))
            tvName.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            holder.setGone(R.id.img_right_hint, true)
            // The lookups below return the same TextView as tvName. So the selected or unselected
            // style overrides the normal weight and color set just above.
            if (item.isSelected) {
                holder.getView<TextView>(R.id.tv_content)
                    .setTypeface(Typeface.DEFAULT_BOLD)
                holder.setTextColor(R.id.tv_content, ColorResolver.getColor(R.color.optionItemActiveTextColor))
                linearLayout.setViewBackgroundColor(ColorResolver.getColor(R.color.optionItemActiveBackgroundColor))
            } else {
                holder.getView<TextView>(R.id.tv_content)
                    .setTypeface(Typeface.DEFAULT)
                holder.setTextColor(R.id.tv_content, ColorResolver.getColor(R.color.optionItemTextColor))
                linearLayout.setViewBackgroundColor(ColorResolver.getColor(R.color.optionItemBackgroundColor))
            }
        }
    }
}
