/*
 * Renders a mixed search preview list in which each entry's item type picks one of four layouts.
 * History words and suggested keywords each become a nested, wrapping row of chips, and tapping a
 * chip passes its word to historyItem. Game account entries reuse AccountInfoView, and that view's
 * callback removes the row. Type 4 only inflates its title layout.
 */
package com.calmevel.zubajie.page.search.adapter

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ddxf.c.zhzx.R
import com.calmevel.zubajie.page.common.cbean.MultiItemEntityBean
import com.calmevel.zubajie.page.home.bean.GameAccountBean
import com.calmevel.zubajie.page.home.widget.AccountInfoView
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager

class PreviewSearchAdapter(
    data: MutableList<MultiItemEntityBean<Any>>,
    val historyItem: (word: String) -> Unit,
) :
    BaseMultiItemQuickAdapter<MultiItemEntityBean<Any>, BaseViewHolder>(data) {
    /**
     * These numbers must match the itemType carried by each MultiItemEntityBean, since the base
     * adapter uses it to choose which layout to inflate.
     */
    init {
        addItemType(1, R.layout.itemview_input_history_item)
        addItemType(2, R.layout.itemview_search_guess_like_keys)
        addItemType(3, R.layout.itemview_game_account)
        addItemType(4, R.layout.itemview_game_account_title)
    }

    override fun convert(
        holder: BaseViewHolder,
        item: MultiItemEntityBean<Any>
    ) {
        // The holder's view type was set from the item's type, so it tells which layout's views
        // exist here.
        when (holder.itemViewType) {
            1 -> {
                (item.t as? List<String>)?.let {
                    // A new layout manager and child adapter are built on every bind, so a
                    // recycled holder does not keep a previous list.
                    val recycleView: RecyclerView = holder.getView(R.id.history_recycleView)
                    recycleView.layoutManager = FlexboxLayoutManager(recycleView.context, FlexDirection.ROW, FlexWrap.WRAP)
                    val mAdapter = SearchInputHistoryItemAdapter(it.toMutableList())
                    // The click looks up the word by position in the same list the child adapter
                    // was built from, so the position and the word line up.
                    mAdapter.setOnItemClickListener { _, _, pos -> historyItem(it[pos]) }
                    recycleView.adapter = mAdapter
                }
            }
            // This works the same way as type 1 but uses the suggested-keyword layout's recycler
            // view, and its chips also report through historyItem.
            2 -> {
                (item.t as? List<String>)?.let { list ->
                    val recycleView: RecyclerView = holder.getView(R.id.recycle_view)
                    recycleView.layoutManager = FlexboxLayoutManager(recycleView.context, FlexDirection.ROW, FlexWrap.WRAP)
                    val mAdapter = SearchInputHistoryItemAdapter(list.toMutableList())
                    mAdapter.setOnItemClickListener { _, _, pos -> historyItem(list[pos]) }
                    recycleView.adapter = mAdapter
                }
            }
            // If t is not a GameAccountBean, the safe cast skips binding and the row keeps
            // whatever it showed before.
            3 -> {
                (item.t as? GameAccountBean)?.let {
                    holder.getView<AccountInfoView>(
                        R.id.accountInfo
                    ).setData(it, callback = { remove(holder.absoluteAdapterPosition) })
                }
            }
        }
    }
}
