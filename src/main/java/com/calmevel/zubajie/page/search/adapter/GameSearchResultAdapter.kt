/*
 * Binds each game account search result to an AccountInfoView and removes that row from the list
 * when the view fires its callback.
 */
package com.calmevel.zubajie.page.search.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ddxf.c.zhzx.R
import com.calmevel.zubajie.page.home.bean.GameAccountBean
import com.calmevel.zubajie.page.home.widget.AccountInfoView

class GameSearchResultAdapter(
    data: MutableList<GameAccountBean>,
    val touchUpCallback: ((accountId: String) -> Unit)? = null
) : BaseQuickAdapter<GameAccountBean, BaseViewHolder>(
    R.layout.itemview_account_search_result,
    data
) {
    override fun convert(
        helper: BaseViewHolder,
        item: GameAccountBean
    ) {
        // The position is read when the callback fires, not when the row is bound, so it reflects
        // any earlier removals.
        helper.getView<AccountInfoView>(
            R.id.accountInfo
        ).setData(item, callback = { remove(helper.absoluteAdapterPosition) })
    }
}
