/*
 * Binds the rows of a filter panel, where each row is a GameSelectorItemBean group of
 * FilterSelectorItemBean options shown in a three-column grid. Rows of view type 0 show up to six
 * options with an expand toggle. When rangeCustom is 1 they also show a pair of min/max inputs,
 * kept in step with the options and with the view model's rangeMap. Rows of view type 1 show five
 * options plus a trailing entry that hands off to the host through onCallBack. Selection changes
 * flip isSelected on the beans themselves; for type 1 they are then copied by propId into the tree
 * passed to setAllGameProps, which must be set for the selected count to show.
 */
package com.calmevel.zubajie.page.home.adapter

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ddxf.c.zhzx.R
import com.calmevel.zubajie.page.common.cbean.MultiItemEntityBean
import com.calmevel.zubajie.page.home.FilterDataViewModel
import com.calmevel.zubajie.page.home.bean.CustomRange
import com.calmevel.zubajie.page.home.bean.FilterSelectorItemBean
import com.calmevel.zubajie.page.home.bean.GameSelectorItemBean
import com.calmevel.zubajie.page.home.bean.PropItem
import com.fondesa.recyclerviewdivider.DividerDecoration
import com.vallario.expand.getDp
import com.vallario.expand.removeAllItemDecoration

/**
 * Each entry's item type picks its layout; homeViewModel keeps typed custom ranges across rebinds,
 * and listener receives the selection events raised below.
 */
class AccountFilterAdapter(data: MutableList<MultiItemEntityBean<Any>>, var homeViewModel : FilterDataViewModel,var listener: SkinSelectClickListener) :
    BaseMultiItemQuickAdapter<MultiItemEntityBean<Any>, BaseViewHolder>(data) {
    /**
     * convert only fills rows of these two types; an entry of any other type gets no binding
     * there.
     */
    init {
        addItemType(0, R.layout.itemview_account_filter_type1)
        addItemType(1, R.layout.itemview_account_filter_type2)
    }

    /**
     * Host callbacks: onCallBack gets the group name, or an empty string, when the trailing entry
     * of a type-1 row is tapped.
     */
    interface SkinSelectClickListener {
        fun onCallBack(name : String)
        /**
         * Fires when an option turns on, when a range is typed, and when a type-1 count is
         * non-zero, which includes counts made while binding.
         */
        fun onFilterSelected()
    }

    /**
     * One-shot guards, set to true just before code writes into et_min or et_max, so the next
     * afterTextChanged of that field returns early instead of treating the write as user input.
     * They belong to the adapter, not to a single row.
     */
    var filterMinTextWatch = false
    var filterMaxTextWatch = false

    /**
     * Counts the selected options in the tree from setAllGameProps, shows the count in tvSelect,
     * and hides it at zero. Options are de-duplicated by propId, so selected propIds A, A and B
     * give a count of 2. A null tree counts as zero.
     */
    private fun setSelectPropsNum(list: ArrayList<String>, tvSelect: TextView) {
        // When isGloryKing is 1, options sit one level deeper under each group's heroSkins, and
        // list is ignored: every selected option counts.
        if (mGameAllProps?.isGloryKing == 1) {
            val data = mGameAllProps?.items ?: emptyList()
            val rData = arrayListOf<FilterSelectorItemBean>()
            val mAllHeroList  = arrayListOf<PropItem>()
            data.forEach {
                it.heroSkins?.let { it1 -> mAllHeroList.addAll(it1)  }
            }
            mAllHeroList.forEach {
                it.items?.let { it1 -> rData.addAll(it1) }
            }
            val selectDataTemp = arrayListOf<FilterSelectorItemBean>()
            rData.forEach {
                if (it.isSelected)selectDataTemp.add(it)
            }
            val distinctData = selectDataTemp.distinctBy { it.propId }
            val selectNum = distinctData.size
            if (selectNum == 0){
                tvSelect.visibility = View.GONE
            } else {
                tvSelect.visibility = View.VISIBLE
                tvSelect.text = "已选($selectNum)"
                // Runs on every non-zero count, including the count made while binding a type-1
                // row, not only after a tap.
                listener.onFilterSelected()
            }
        } else {
            // Otherwise options sit directly under each group, and only those whose type appears
            // in list (the row's contains) are counted.
            val data = mGameAllProps?.items ?: emptyList()
            val rData = arrayListOf<FilterSelectorItemBean>()
            data.forEach {
                it.items?.let { it1 -> rData.addAll(it1) }
            }
            val selectDataTemp = arrayListOf<FilterSelectorItemBean>()
            rData.forEach {
                if (it.isSelected && list.contains(it.type))selectDataTemp.add(it)
            }
            val distinctData = selectDataTemp.distinctBy { it.propId }
            val selectNum = distinctData.size
            if (selectNum == 0){
                tvSelect.visibility = View.GONE
            } else {
                tvSelect.visibility = View.VISIBLE
                tvSelect.text = "已选($selectNum)"
                listener.onFilterSelected()
            }
        }

    }

    /**
     * Full option tree; until setAllGameProps is called it is null, so synchronizing does nothing
     * and every count is zero.
     */
    private var mGameAllProps: GameSelectorItemBean? = null

    @SuppressLint("NotifyDataSetChanged")
    override fun convert(holder: BaseViewHolder, item: MultiItemEntityBean<Any>) {
        // Each bind attaches new click listeners and text watchers to the row's views. With
        // recycling off, a holder is not handed to another entry, so those listeners stay tied to
        // the bean they were made for.
        holder.setIsRecyclable(false) // 禁止复用
        when (holder.itemViewType) {
            0 -> {
                // An item.t that is not a GameSelectorItemBean leaves the row unfilled.
                val data1 = item.t as? GameSelectorItemBean
                data1?.let {
                        var isSelect = false
                        holder.setText(R.id.tv_title, it.name)
                        // The two branches differ only in the hot icon, shown for propName recHot;
                        // the expand control shows only with more than six options. The grid
                        // starts collapsed on the first six, as a new list holding the same beans,
                        // so toggling them changes the group's items.
                        val rData = (if (it.propName == "recHot") {
                            holder.setGone(R.id.img_hot, false)
                            if (it.items?.size?:0 > 6) {
                                holder.setGone(R.id.ll_expand, false)
                            } else {
                                holder.setGone(R.id.ll_expand, true)
                            }
                            it.items?: emptyList<FilterSelectorItemBean>()
                        } else {
                            holder.setGone(R.id.img_hot, true)
                            if (it.items?.size?:0 > 6) {
                                holder.setGone(R.id.ll_expand, false)
                            } else {
                                holder.setGone(R.id.ll_expand, true)
                            }
                            it.items?: emptyList<FilterSelectorItemBean>()
                        }).take(6).toMutableList()
                        // position indexes whatever the grid shows at the moment of the tap: the
                        // first six options or all of them, depending on the expand state.
                        val adapter = FilterItemsAdapter(rData).apply {
                            setOnItemClickListener { _, _, position ->
                                if (it.multiple == 1) {
                                    // Multiple choice toggles the tapped option; the listener is
                                    // told only when it turns on, not when it turns off.
                                    data[position].isSelected = !data[position].isSelected
                                    notifyDataSetChanged()
                                    if (data[position].isSelected)listener.onFilterSelected()
                                } else {
                                    // Single choice: tapping an unselected option clears the first
                                    // selected entry in the shown list and selects this one;
                                    // tapping the selected one deselects it, leaving nothing
                                    // selected.
                                    if (!data[position].isSelected){
                                        data.find { it1 -> it1.isSelected }?.isSelected = false
                                        data[position].isSelected = true
                                        listener.onFilterSelected()
                                        // The guards stop the two writes below from re-running the
                                        // watchers. Without them, the min write alone would be
                                        // matched against the old max, deselect everything and
                                        // save that mixed pair into rangeMap.
                                        if (it.rangeCustom == 1) {
                                            filterMinTextWatch = true
                                            filterMaxTextWatch = true
                                            holder.setText(R.id.et_min, data[position].min)
                                            holder.setText(R.id.et_max, data[position].max)
                                        }
                                    } else {
                                        // Emptying the inputs on deselect keeps the range fields
                                        // from showing a range that no option holds any more.
                                        data[position].isSelected = false
                                        if (it.rangeCustom == 1) {
                                            filterMinTextWatch = true
                                            filterMaxTextWatch = true
                                            holder.setText(R.id.et_min, "")
                                            holder.setText(R.id.et_max, "")
                                        }
                                    }
                                    notifyDataSetChanged()
                                }
                            }
                        }
                        val rv = holder.getView<RecyclerView>(R.id.rv_multiple)
                        rv.layoutManager = GridLayoutManager(rv.context, 3)
                        rv.adapter = adapter
                        // Old decorations are removed before a new spacing divider is added, so
                        // spacing does not pile up when this view is bound again.
                        rv.removeAllItemDecoration()
                        DividerDecoration.builder(rv.context).asSpace().size(8.getDp()).showSideDividers().showFirstDivider()
                            .showLastDivider().build().addTo(rv)
                        val tvExpand = holder.getView<TextView>(R.id.tv_expand)
                        val ivExpand = holder.getView<ImageView>(R.id.img_expand)
                        val ivExpandLayout = holder.getView<LinearLayout>(R.id.ll_expand)
                        // isSelect is local to this bind, so a rebound row starts collapsed again.
                        // Expanding shows all options and collapsing goes back to a fresh list of
                        // the first six; selections survive because they live on the beans.
                        ivExpandLayout.setOnClickListener { _ ->
                            isSelect = !isSelect
                            if (isSelect){
                                adapter.replaceData(it.items?: emptyList())
                                tvExpand.text = "收起"
                                ivExpand.rotation = 180f
                            } else {
                                adapter.replaceData((it.items?: emptyList<FilterSelectorItemBean>()).take(6).toMutableList())
                                tvExpand.text = "展开"
                                ivExpand.rotation = 0f
                            }
                        }
                        // Watchers are attached before the inputs are filled further down, which
                        // is why that filling sets the guards first.
                        if (it.rangeCustom == 1) {
                            holder.getView<EditText>(R.id.et_min).apply {
                                addTextChangedListener(object : TextWatcher {
                                    override fun afterTextChanged(s: Editable?) {
                                        // A set guard means this change came from code: clear it
                                        // and skip, so exactly one programmatic write is ignored.
                                        if (filterMinTextWatch){
                                            filterMinTextWatch = false
                                            return
                                        }
                                        // Every option in the group, including those hidden while
                                        // collapsed, is matched by exact string equality of both
                                        // ends. With options 0-100 and 100-500, inputs 100 and 500
                                        // select only the second. The grid is refreshed only when
                                        // a flag actually flips.
                                        val clientMinNum = this@apply.text.toString()
                                        val clientMaxNum = holder.getView<EditText>(R.id.et_max).text.toString()
                                        it.items?.forEach {
                                            it.isSelected = if (it.min == clientMinNum && it.max == clientMaxNum){
                                                if (!it.isSelected) {
                                                    it.isSelected = true
                                                    adapter.notifyDataSetChanged()
                                                }
                                                true
                                            }else{
                                                if (it.isSelected) {
                                                    it.isSelected = false
                                                    adapter.notifyDataSetChanged()
                                                }
                                                false
                                            }
                                        }
                                        // With no matching option, the typed pair is saved as a
                                        // custom range under propName, or under an empty key when
                                        // propName is null. When an option matches, rangeMap keeps
                                        // its earlier value.
                                        if ((it.items ?: emptyList<FilterSelectorItemBean>()).none { it.isSelected }){
                                            homeViewModel.rangeMap[it.propName?:""] = CustomRange(clientMinNum,clientMaxNum)
                                        }
                                        // Any non-empty input counts as a selection for the
                                        // listener; clearing both inputs raises nothing.
                                        if (clientMinNum.isNotEmpty() || clientMaxNum.isNotEmpty()){
                                            listener.onFilterSelected()
                                        }
                                    }

                                    override fun beforeTextChanged(
                                        s: CharSequence?,
                                        start: Int,
                                        count: Int,
                                        after: Int
                                    ) {
                                    }

                                    override fun onTextChanged(
                                        s: CharSequence?,
                                        start: Int,
                                        before: Int,
                                        count: Int
                                    ) {
                                    }

                                })
                            }
                            holder.getView<EditText>(R.id.et_max).apply {
                                addTextChangedListener(object : TextWatcher {
                                    override fun afterTextChanged(s: Editable?) {
                                        // Mirror of the min watcher with the two fields' roles
                                        // swapped; it consumes only its own guard.
                                        if (filterMaxTextWatch){
                                            filterMaxTextWatch = false
                                            return
                                        }
                                        val clientMinNum = holder.getView<EditText>(R.id.et_min).text.toString()
                                        val clientMaxNum = this@apply.text.toString()
                                        it.items?.forEach {
                                            it.isSelected = if (it.min == clientMinNum && it.max == clientMaxNum){
                                                if (!it.isSelected) {
                                                    it.isSelected = true
                                                    adapter.notifyDataSetChanged()
                                                }
                                                true
                                            }else{
                                                if (it.isSelected) {
                                                    it.isSelected = false
                                                    adapter.notifyDataSetChanged()
                                                }
                                                false
                                            }
                                        }
                                        if ((it.items ?: emptyList<FilterSelectorItemBean>()).none { it.isSelected }){
                                            homeViewModel.rangeMap[it.propName?:""] = CustomRange(clientMinNum,clientMaxNum)
                                        }
                                        if (clientMinNum.isNotEmpty() || clientMaxNum.isNotEmpty()){
                                            listener.onFilterSelected()
                                        }
                                    }

                                    override fun beforeTextChanged(
                                        s: CharSequence?,
                                        start: Int,
                                        count: Int,
                                        after: Int
                                    ) {
                                    }

                                    override fun onTextChanged(
                                        s: CharSequence?,
                                        start: Int,
                                        before: Int,
                                        count: Int
                                    ) {
                                    }

                                })
                            }
                            // Restores the inputs for this bind: a selected option wins over a
                            // saved custom range, and with neither the inputs are left as they
                            // are. Each write sets its guard first, so restoring does not re-run
                            // matching or save a range.
                            holder.setGone(R.id.ll_range_content, false)
                            var sel = it.items?.find { it.isSelected }
                            if (sel != null){
                                filterMinTextWatch = true
                                filterMaxTextWatch = true
                                holder.setText(R.id.et_min, sel.min)
                                holder.setText(R.id.et_max, sel.max)
                            } else {
                                val customRange = homeViewModel.rangeMap[it.propName] as? CustomRange
                                customRange?.let {
                                    filterMinTextWatch = true
                                    filterMaxTextWatch = true
                                    holder.setText(R.id.et_min, it.min)
                                    holder.setText(R.id.et_max, it.max)
                                }
                            }

                        } else {
                            holder.setGone(R.id.ll_range_content, true)
                        }
                    }
            }

            1 -> {
                val data1 = item.t as? GameSelectorItemBean
                data1?.let {
                    holder.setText(R.id.tv_title, it.name)
                    val tvSelect = holder.getView<TextView>(R.id.tv_select)
                    // 取前5项，末尾追加一项入口
                    val data = arrayListOf<FilterSelectorItemBean>()
                    // Up to five options, plus the trailing entry added next, so the grid shows at
                    // most six cells.
                    data.addAll((it.items ?: arrayListOf()).take(5))
                    // Trailing entry for the rest of the group, built with its other fields null.
                    data.add(FilterSelectorItemBean(null, null, null, null, null, null, false, null, false, true))
                    val rv = holder.getView<RecyclerView>(R.id.rv_selected_item)
                    val adapter = FilterItemsAdapter(data).apply {
                        // Here data is the local list above, since a local name wins over the
                        // grid's own member, so positions index the five options plus the trailing
                        // entry. Taps on an entry whose hasMore is true go to onCallBack and
                        // change no selection.
                        setOnItemClickListener { _, _, position ->
                            if (data[position].hasMore == true){
                                listener.onCallBack(it.name?:"")
                                return@setOnItemClickListener
                            }
                            // Multiple choice toggles. Single choice clears the first selected
                            // entry and then selects the tapped one, so tapping the selected
                            // option again keeps it selected.
                            if (it.multiple == 1) {
                                data[position].isSelected = !data[position].isSelected
                                notifyDataSetChanged()
                            } else {
                                data.find { it1 -> it1.isSelected }?.isSelected = false
                                data[position].isSelected = true
                                notifyDataSetChanged()
                            }

                            // Order matters: the shown beans are copied into the full tree before
                            // counting, because the count reads the tree and not this list.
                            synchronizeSimpleSelectedToDetail(data)
                            setSelectPropsNum(it.contains?: arrayListOf(),tvSelect)

                        }
                    }

                    rv.layoutManager = GridLayoutManager(rv.context, 3)
                    rv.adapter = adapter
                    rv.removeAllItemDecoration()
                    DividerDecoration.builder(rv.context).asSpace().size(8.getDp()).showSideDividers().showFirstDivider()
                        .showLastDivider().build().addTo(rv)
                    // Counting on bind shows selections already present in the tree as soon as the
                    // row appears.
                    setSelectPropsNum(it.contains?: arrayListOf(),tvSelect)
                }
            }
        }
    }

    // 把单选的同步到子类下
    private fun synchronizeSimpleSelectedToDetail(data: ArrayList<FilterSelectorItemBean>)  {
        // Copies isSelected from the shown options to each option in the tree with the same
        // propId. If several shown entries share a propId, the last one in data wins. Tree options
        // with no shown counterpart keep their flag. When isGloryKing is 1, options are reached
        // through heroSkins, the same shape setSelectPropsNum counts.
        if (mGameAllProps?.isGloryKing == 1) {
            mGameAllProps?.items?.forEach { main ->
                main.heroSkins?.forEach { hero ->
                    hero.items?.forEach {
                        data.forEach { it1 ->
                            if (it1.propId == it.propId) {
                                it.isSelected = it1.isSelected
                            }
                        }
                    }
                }
            }
        } else {
            // Other trees keep their options directly under each group.
            mGameAllProps?.items?.forEach { main ->
                data.forEach { it1 ->
                    main.items?.forEach {
                        if (it1.propId == it.propId) {
                            it.isSelected = it1.isSelected
                        }
                    }
                }
            }
        }
    }

    /**
     * Stores the reference as passed, so later selection changes write into the caller's tree.
     * Type-1 counts and sync take effect only once this has been called.
     */
    fun setAllGameProps(mGameAllProps : GameSelectorItemBean?){
        this.mGameAllProps = mGameAllProps
    }
}
