/*
 * Shows hot-word options as rounded text chips in a list that starts empty. Each item's isSelected
 * flag picks active or plain text and background colours and bold or regular weight.
 */
package com.calmevel.zubajie.page.home.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ddxf.c.zhzx.R
import com.vallario.expand.setBold
import com.calmevel.zubajie.page.home.bean.FilterSelectorItemBean
import com.vallario.widget.widget.RoundTextView
import com.blankj.utilcode.util.ColorUtils as ColorHelper

class GameHotWordsAdapter :
    BaseQuickAdapter<FilterSelectorItemBean, BaseViewHolder>(R.layout.itemview_game_hotwards, mutableListOf()) {

    override fun convert(holder: BaseViewHolder, item: FilterSelectorItemBean) {
        holder.getView<RoundTextView>(R.id.tv_content).apply {
            text = item.name
            // Colour, background and weight are all set in both branches, so a recycled chip never
            // keeps the previous item's highlight.
            if (item.isSelected) {
                setTextColor(ColorHelper.getColor(R.color.optionItemActiveTextColor))
                setViewBackgroundColor(ColorHelper.getColor(R.color.optionItemActiveBackgroundColor))
                setBold(true)
            } else {
                setTextColor(ColorHelper.getColor(R.color.optionItemTextColor))
                setViewBackgroundColor(ColorHelper.getColor(R.color.optionItemBackgroundColor))
                setBold(false)
            }
        }

    }
}
