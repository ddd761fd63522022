// Stand-in for com.github.CymChad:BaseRecyclerViewAdapterHelper (listener.*): only the members this project calls.
package com.chad.library.adapter.base.listener

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter

/** A click on a whole row; position is the index into adapter.data. */
fun interface OnItemClickListener {
    fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int)
}

/** A click on a child view registered with addChildClickViewIds. */
fun interface OnItemChildClickListener {
    fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int)
}

/** Asked for the next page when the load-more row comes into view. */
fun interface OnLoadMoreListener {
    fun onLoadMore()
}

/** Span size of a data row in a GridLayoutManager; position is the index into adapter.data. */
fun interface GridSpanSizeLookup {
    fun getSpanSize(gridLayoutManager: GridLayoutManager, viewType: Int, position: Int): Int
}
