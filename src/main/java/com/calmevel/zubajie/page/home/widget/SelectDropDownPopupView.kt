/*
 * A dropdown filter popup that lists FilterTypeSealed items and marks the one whose id equals
 * selectItem. Tapping a row updates selectItem, redraws the rows and closes the popup. 100ms later
 * it reports the selection to selectHandler. With showBorder, tapping the row that is already
 * selected clears the selection to null instead. setSelected changes the mark from outside without
 * calling the handler, resetDataList swaps the rows, and setBackGroundColor swaps the background
 * and returns the popup for chaining.
 */
package com.calmevel.zubajie.page.home.widget

import android.annotation.SuppressLint
import android.app.Activity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ddxf.c.zhzx.R
import com.calmevel.zubajie.page.common.widget.CommonFilterPopupView
import com.calmevel.zubajie.page.home.FilterTypeSealed
import com.calmevel.zubajie.page.home.PlanFilterSealed
import com.fondesa.recyclerviewdivider.DividerDecoration
import com.vallario.expand.dp

/** * 下拉筛选弹窗
 * @property mData MutableList<FilterTypeSealed>
 * @property filterAdapter FilterDetailAdapter
 */
@SuppressLint("NotifyDataSetChanged")
class SelectDropDownPopupView : CommonFilterPopupView {
    /**
     * A new list filled from dataList; FilterDetailAdapter is built with it as its data.
     */
    private lateinit var mData: MutableList<FilterTypeSealed>
    private lateinit var filterAdapter: FilterDetailAdapter
    /**
     * Compared by id, not by object identity; null means nothing is marked.
     */
    var selectItem: FilterTypeSealed? = null

    /**
     *
     * @param activity Activity
     * @param dataList List<FilterTypeSealed>
     * @param selectItem FilterTypeSealed?
     * @param selectHandler Function1<FilterTypeSealed?, Unit>
     * @param cancelHandler Function0<Unit>
     * @param showBorder 为 true 时再次点击已选中项会取消选中，默认false
     */
    @SuppressLint("NotifyDataSetChanged")
    constructor(
            activity: Activity,
            dataList: List<FilterTypeSealed>,
            selectItem: FilterTypeSealed?,
            selectHandler: (FilterTypeSealed?) -> Unit,
            cancelHandler: () -> Unit,
            showBorder: Boolean = false
    ) : super(
            activity, cancelHandler
    ) {
        this.selectItem = selectItem
        // Must be assigned before FilterDetailAdapter is created, because the adapter's superclass
        // constructor reads mData.
        mData = mutableListOf()
        mData.clear()
        mData.addAll(dataList)
        filterAdapter = FilterDetailAdapter()
        filterAdapter.setOnItemClickListener { adapter, _, position ->
            var showitem: FilterTypeSealed? = adapter.getItem(position) as FilterTypeSealed
            // For example, with id 3 selected, tapping id 3 clears the selection, while tapping id
            // 5 selects 5; without showBorder, tapping id 3 keeps it selected.
            if (showBorder && this.selectItem != null && showitem!!.id == this.selectItem!!.id)
                showitem = null
            this.selectItem = showitem
            // The lambda reads selectItem when it runs, so a setSelected call within those 100ms
            // changes the value reported.
            mHandler.postDelayed({ selectHandler(this.selectItem) }, 100)
            filterAdapter.notifyDataSetChanged()
            // Closes at once; the handler still fires after the delay.
            popupWindow.dismiss()
        }
        mViewHolder.findViewById<RecyclerView>(R.id.recycle_view).apply {
            adapter = filterAdapter
            layoutManager = LinearLayoutManager(context)
            // The count is read once, and removing index 0 each time shifts the rest down, so
            // every existing decoration is cleared before the 20dp spacing is added.
            repeat(itemDecorationCount) {
                removeItemDecorationAt(0)
            }
            // Also adds the 20dp space above the first row and below the last.
            DividerDecoration.builder(context).asSpace().size(20.dp).showLastDivider()
                    .showFirstDivider().build()
                    .addTo(this)
        }
    }

    /**
     * 设置弹窗背景
     * @param [shadow]  true:使用 bg_collect_header 背景，false:使用 bg_collect_header_f7f9fe 背景
     * @return 当前弹窗
     */
    fun setBackGroundColor(shadow: Boolean): SelectDropDownPopupView
    {
        if (shadow)
            mViewHolder.setBackgroundResource(R.drawable.bg_collect_header)
        else
            mViewHolder.setBackgroundResource(R.drawable.bg_collect_header_f7f9fe)
        return this
    }

    fun setSelected(item:FilterTypeSealed?)
    {
        // Only changes the mark; selectHandler is not called.
        selectItem = item
        filterAdapter.notifyDataSetChanged()
    }

    override fun getLayoutId(): Int {
        return R.layout.view_filter_collect
    }

    /**
     * selectItem is kept, so a new item with the same id still shows as selected.
     */
    fun resetDataList(newData: List<FilterTypeSealed>) {
        filterAdapter.replaceData(newData)
    }

    /**
     * An inner class, so it can read the popup's mData and selectItem.
     */
    inner class FilterDetailAdapter :
            BaseQuickAdapter<FilterTypeSealed, BaseViewHolder>(R.layout.itemview_collect_filter, mData) {

        override fun convert(holder: BaseViewHolder, item: FilterTypeSealed) {
            (item as? PlanFilterSealed)?.let {
                holder.setText(R.id.tv_title, it.detailName)
            } ?: holder.setText(R.id.tv_title, item.name)
            if (selectItem != null && selectItem!!.id == item.id) {
                applySelection(holder, true)
            } else {
                applySelection(holder, false)
            }
        }

        /**
         * Both states are set on every bind because row views are reused: selected rows show the
         * check image and filterDataTextColor, and others hide the image and use black text.
         */
        private fun applySelection(holder: BaseViewHolder, showEntity: Boolean) {
            if (showEntity) {
                holder.setVisible(R.id.select_img, true)
                holder.setTextColor(
                        R.id.tv_title, ContextCompat.getColor(context, R.color.filterDataTextColor)
                )
            } else {
                holder.setVisible(R.id.select_img, false)
                holder.setTextColor(R.id.tv_title, ContextCompat.getColor(context, R.color.black))
            }
        }
    }
}
