// Stand-in for com.github.CymChad:BaseRecyclerViewAdapterHelper (BaseMultiItemQuickAdapter): only the members this project calls.
package com.chad.library.adapter.base

import android.util.SparseIntArray
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/** A BaseQuickAdapter whose row layout is chosen by each item's itemType (see addItemType). */
abstract class BaseMultiItemQuickAdapter<T : MultiItemEntity, VH : BaseViewHolder> @JvmOverloads constructor(
    data: MutableList<T>? = null
) : BaseQuickAdapter<T, VH>(0, data) {

    private val layouts = SparseIntArray()

    /** Rows of items with this itemType are inflated from this layout. */
    protected fun addItemType(type: Int, @LayoutRes layoutResId: Int) {
        layouts.put(type, layoutResId)
    }

    override fun getDefItemViewType(position: Int): Int = data[position].itemType

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): VH {
        val layoutResId = layouts.get(viewType, -1)
        require(layoutResId != -1) { "ViewType $viewType has no layout; call addItemType() first" }
        return createBaseViewHolder(parent, layoutResId)
    }
}
