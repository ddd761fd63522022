/*
 * Sets up a RecyclerView as a two-column grid of game accounts, using HomeAccountItemDecoration
 * for spacing. It also supplies a fresh GameAccountsAdapter1 that starts with an empty, mutable
 * item list.
 */
package com.calmevel.zubajie.proxy

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.calmevel.zubajie.page.common.cbean.MultiItemEntityBean
import com.calmevel.zubajie.page.home.adapter.GameAccountsAdapter1
import com.calmevel.zubajie.page.home.bean.GameAccountBean
import com.calmevel.zubajie.page.home.decoration.HomeAccountItemDecoration

class GameAccountListAdapterProxy {

    fun setViewProxyParams(
        context: Context,
        recyclerView: RecyclerView,
        adapter: BaseQuickAdapter<*, *>?,
    ) {
        recyclerView.let {
            // Each call adds one more decoration, so calling this twice on the same RecyclerView
            // stacks two.
            it.addItemDecoration(HomeAccountItemDecoration())
            it.layoutManager = GridLayoutManager(context, 2)
        }
    }

    /**
     * Each call builds a new adapter, so items added to one are not shared with another.
     */
    fun getAdapter(): BaseMultiItemQuickAdapter<MultiItemEntityBean<GameAccountBean>, *> =
        GameAccountsAdapter1(mutableListOf())
}
