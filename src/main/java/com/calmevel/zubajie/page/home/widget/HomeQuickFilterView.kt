/*
 * Shows the items of a GameSelectorItemBean as a horizontal row of selectable words. setData
 * stores the bean and passes its items to the adapter. A tap either toggles the item or makes it
 * the single selection, depending on the bean's multiple flag, and then calls the callback given
 * to setQuickFilterChange.
 */
package com.calmevel.zubajie.page.home.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.calmevel.zubajie.page.home.adapter.GameHotWordsAdapter
import com.calmevel.zubajie.page.home.bean.GameSelectorItemBean

class HomeQuickFilterView : FrameLayout {

    /**
     * multiple is read at tap time. While this is null, taps use single-selection mode.
     */
    private var selectData: GameSelectorItemBean? = null

    private var sortChangeCallback: (() -> Unit)? = null

    private val recyclerView: FocusRecyclerView by lazy { FocusRecyclerView(context) }

    private val adapter: GameHotWordsAdapter by lazy { GameHotWordsAdapter() }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        addView(recyclerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        initRecyclerView()
    }

    private fun initRecyclerView() {
        recyclerView.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = this@HomeQuickFilterView.adapter
        }

        // Selection is kept by changing isSelected on the adapter's own items in place.
        adapter.setOnItemClickListener { _, view, position ->
            if (selectData?.multiple == 1){
                adapter.data[position].isSelected = !adapter.data[position].isSelected
                adapter.notifyDataSetChanged()
            } else {
                //清除已选中的数据
                val selectItem = adapter.data.firstOrNull { it.isSelected }
                selectItem?.isSelected = false

                adapter.data[position].isSelected = true
                adapter.notifyDataSetChanged()
            }
            sortChangeCallback?.invoke()

        }

    }


    fun setData(data: GameSelectorItemBean) {
        selectData = data
        // Null items are shown as an empty list.
        adapter.setList(data.items ?: ArrayList())
    }

    fun setQuickFilterChange(callback: () -> Unit) {
        sortChangeCallback = callback
    }


}
