package com.calmevel.zubajie.page.search.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ddxf.c.zhzx.R

/**
 * The keyword chips of the search page (search history, "guess you like" words): one text per
 * keyword; the page reacts to a tap through the item click listener.
 */
class SearchInputHistoryItemAdapter(data: MutableList<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_search_input_history, data) {

    /**
     * Binds only the text; taps reach the page through the adapter's item click listener.
     */
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tv_keyword, item)
    }
}
