/*
 * Binds each Label to a card chip: the text comes from content, and the text and card colors come
 * from the optional color strings, parsed with Color.parseColor.
 */
package com.calmevel.zubajie.page.home.adapter

import android.graphics.Color
import androidx.cardview.widget.CardView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ddxf.c.zhzx.R
import com.calmevel.zubajie.page.detail.bean.Label

class AccountLabsAdapter(
    data: MutableList<Label>
) : BaseQuickAdapter<Label, BaseViewHolder>(R.layout.itemview_account_labs, data) {
    public override fun convert(helper: BaseViewHolder, item: Label) {
        helper.setText(R.id.tv_name, item.content)
        if (!item.color.isNullOrEmpty()) {
            helper.setTextColor(R.id.tv_name, Color.parseColor(item.color))
        }
        val layout = helper.getView<CardView>(R.id.sl_layout)
        // An empty backColor falls back to transparent, so a recycled card never keeps the
        // previous label's background. A non-empty value must be a parseColor format such as
        // "#RRGGBB", or parsing throws IllegalArgumentException.
        if (!item.backColor.isNullOrEmpty()) {
            layout.setCardBackgroundColor(Color.parseColor(item.backColor))
        } else {
            layout.setCardBackgroundColor(Color.TRANSPARENT)
        }
    }
}
