/*
 * Shows a prop filter panel with a horizontal category strip, a content list, a keyword search
 * list and a selected-count label. setData picks one of two layouts from isGloryKing. When it is
 * 1, categories hold heroSkins groups, each with its own props, shown in linear lists. Otherwise
 * categories hold props directly, shown in 5-column grids. Text typed into etSearchHero goes
 * through a PublishSubject, debounced 250 ms, to a subscriber built for that mode, which switches
 * between rvSearch and llContent. Selection lives as isSelected flags on the bean objects shared
 * by all adapters, and getSelectCount recounts them into tvSelect after each change.
 */
package com.calmevel.zubajie.page.home.widget

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.LogUtils
import com.calmevel.zubajie.databinding.ViewGamePropsFilterBinding
import com.calmevel.zubajie.extension.safeGet
import com.calmevel.zubajie.page.home.adapter.PropSkinsAdapter
import com.calmevel.zubajie.page.home.adapter.PropsContentAdapter
import com.calmevel.zubajie.page.home.adapter.PropsTypesAdapter
import com.calmevel.zubajie.page.home.bean.FilterSelectorItemBean
import com.calmevel.zubajie.page.home.bean.GameSelectorItemBean
import com.calmevel.zubajie.page.home.bean.PropItem
import com.fondesa.recyclerviewdivider.DividerDecoration
import com.vallario.expand.dp
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import io.reactivex.observers.DisposableObserver as SearchSubscriber
import com.calmevel.httpmodule.RxSchedulers

@SuppressLint("NotifyDataSetChanged")
class GamePropsFilterView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Inflated with attachToRoot false and added to this FrameLayout once in init.
     */
    private val viewBinding by lazy {
        ViewGamePropsFilterBinding.inflate(LayoutInflater.from(context), this, false)
    }

    private var mGameSelectorBean: GameSelectorItemBean? = null
    private var mGameId: String = ""

    /**
     * JSON snapshot of the bean exactly as passed to setData, taken before any flags are reset.
     */
    private var backUpsJson: String = ""

    /**
     * Carries every edit of the search field to the subscriber that setData attaches.
     */
    private val mEditPublishSubject: PublishSubject<String> by lazy {
        PublishSubject.create()
    }


    private var mHeroSkins: ArrayList<PropItem> = arrayListOf()
    /**
     * Receives getSelectCount as a callback so selection changes made inside the adapter refresh
     * the counter. Like the other lazy adapters, it reads mGameId once, on first use inside
     * setData, after mGameId has been assigned.
     */
    val mPropsContentAdapter by lazy { PropsContentAdapter(mGameId, mHeroSkins, ::getSelectCount) }

    var mProps: ArrayList<FilterSelectorItemBean> = arrayListOf()

    /**
     * Grid adapter for the non-GloryKing mode. A tap flips isSelected on the item object, redraws
     * only that cell and recounts.
     */
    val mPropsContentAdapter2: PropSkinsAdapter by lazy {
        PropSkinsAdapter(mGameId,mProps, 10f)
            .apply {
                this.setOnItemClickListener { _, _, position ->
                    mProps[position].isSelected = !data[position].isSelected
                    notifyItemChanged(position)
                    getSelectCount()
                }
            }
    }

    /**
     * Holds every heroSkins group of every category. Search hides entries through isDismiss flags
     * instead of removing them, so the content list, which shares these objects, sees the same
     * flags.
     */
    var mSearchHeroSkin: ArrayList<PropItem> = arrayListOf()
    val mSearchAdapter by lazy { PropsContentAdapter(mGameId, mSearchHeroSkin, ::getSelectCount) }

    /**
     * Flattened props of all categories. A prop listed under two categories appears twice here.
     */
    var mSearchProps: ArrayList<FilterSelectorItemBean> = arrayListOf()
    /**
     * Search results replace this adapter's data with filtered copies, while clicks toggle the
     * shared item objects.
     */
    val mSearchAdapter2: PropSkinsAdapter by lazy {
        PropSkinsAdapter(mGameId,mSearchProps, 10f)
            .apply {
                this.setOnItemClickListener { _, _, position ->
                    data[position].isSelected = !data[position].isSelected
                    notifyItemChanged(position)
                    getSelectCount()
                }
            }
    }

    init {
        addView(viewBinding.root)
    }

    /**
     * Walks every category, not just the visible one, and counts distinct selected propIds,
     * treating null lists as empty. For example, if propId 5 is selected under two hero skins and
     * propId 7 under one, the label reads "(2)". With no bean set, the count is 0.
     */
    private fun getSelectCount() {
        val count =
            if (mGameSelectorBean?.isGloryKing == 1) {
                (mGameSelectorBean?.items ?: listOf()).map { it.heroSkins ?: listOf() }.flatten()
                    .map { it.items ?: listOf() }.flatten()
                    .filter { it.isSelected }.distinctBy { it.propId }.size
            } else {
                (mGameSelectorBean?.items ?: listOf()).map { it.items ?: listOf() }.flatten()
                    .filter { it.isSelected }.distinctBy { it.propId }.size
            }

        viewBinding.tvSelect.text =
            "($count)"
    }

    /**
     * Returns early on a null bean, leaving any earlier state untouched. Otherwise it configures
     * both RecyclerViews, the category strip, the clear button, search and back for the bean's
     * mode.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setData(
        gameId: String,
        gameSelectorBean: GameSelectorItemBean?,
        name: String,
        listener: OnFilterOperationListener
    ) {

        if (gameSelectorBean == null) {
            return
        }

        LogUtils.d("进入${GsonUtils.toJson(gameSelectorBean)}")

        mGameId = gameId

        // 传一份json原始
        backUpsJson = GsonUtils.toJson(gameSelectorBean)
        // Kept so getSelectCount walks the same objects the adapters mutate.
        mGameSelectorBean = gameSelectorBean
        viewBinding.tvSelectHeroHint.text = "选择道具"


        // Each branch wires its own adapters and returns the search subscriber used for that mode.
        val searchSubscriber = if (gameSelectorBean.isGloryKing == 1) {
            // Clears selections across all categories and hero skins, then redraws the content
            // list and recounts.
            viewBinding.tvCleanSelectSkin.setOnClickListener {
                gameSelectorBean.items?.forEach { filterSelectorItem ->
                    filterSelectorItem.heroSkins?.forEach {
                        it.items?.filter { filterSelectorItemBean ->
                            filterSelectorItemBean.isSelected
                        }?.forEach { it.isSelected = false }
                    }
                }
                mPropsContentAdapter.notifyDataSetChanged()
                getSelectCount()
            }

            // Cleared first so a repeated setData does not stack duplicate groups.
            mSearchHeroSkin.clear()
            gameSelectorBean.items?.forEach { filterSelectorItem ->
                filterSelectorItem.heroSkins?.forEach {
                    mSearchHeroSkin.add(it)
                }
            }
            viewBinding.rvSearch.layoutManager = LinearLayoutManager(viewBinding.rvSearch.context)
            viewBinding.rvSearch.adapter = mSearchAdapter
            viewBinding.rvHero.layoutManager = LinearLayoutManager(viewBinding.rvHero.context)
            viewBinding.rvHero.adapter = mPropsContentAdapter
            // Adds 4dp spacing between hero skin groups.
            DividerDecoration.builder(viewBinding.rvHero.context).asSpace()
                .size(4.dp)
                .build().addTo(viewBinding.rvHero)

            viewBinding.rvFilterType.layoutManager =
                LinearLayoutManager(viewBinding.rvFilterType.context, RecyclerView.HORIZONTAL, false)
            val list = gameSelectorBean.items ?: listOf()
            // toMutableList makes a new list that holds the same category objects, so resetting
            // isSelected here also resets the bean. The first category starts selected, and the ?.
            // chain leaves the content list empty if there is none.
            val arrayList = list.toMutableList()
            arrayList.forEach {
                it.isSelected = false
            }
            arrayList.safeGet(0)?.isSelected = true
            mPropsContentAdapter.replaceData(arrayList.safeGet(0)?.heroSkins ?: listOf())
            val adapter = PropsTypesAdapter(arrayList).apply {
                // Flags are reset through gameSelectorBean.items, which holds the same objects as
                // arrayList, so the strip redraws with only the tapped category highlighted.
                this.setOnItemClickListener { adapter, view, position ->
                    gameSelectorBean.items?.forEach {
                        it.isSelected = false
                    }
                    gameSelectorBean.items?.safeGet(position)?.isSelected = true
                    this.notifyDataSetChanged()
                    mPropsContentAdapter.replaceData(gameSelectorBean.items?.safeGet(position)?.heroSkins ?: listOf())
                }
            }
            viewBinding.rvFilterType.adapter = adapter


            object : SearchSubscriber<String>() {
                override fun onNext(t: String) {
                    // An empty query restores the content area and clears every isDismiss flag on
                    // groups and their props.
                    if (t.isEmpty()) {
                        viewBinding.rvSearch.visibility = GONE
                        viewBinding.llContent.visibility = View.VISIBLE
                        mSearchHeroSkin.forEach {
                            it.isDismiss = false
                            it.items?.forEach { filterSelectorItemBean -> filterSelectorItemBean.isDismiss = false }
                        }

                        mSearchAdapter.notifyDataSetChanged()
                        mPropsContentAdapter.notifyDataSetChanged()
                        return
                    }

                    viewBinding.rvSearch.visibility = View.VISIBLE
                    viewBinding.llContent.visibility = GONE
                    // Each group is hidden first, then revealed either by a match on its own name
                    // or by a match on one of its props.
                    mSearchHeroSkin.forEach { allPropBean ->
                        allPropBean.isDismiss = true
                        if ((allPropBean.name
                                ?: "").contains(t)
                        ) {
                            // The group's own flag was just set true, so this only lists other
                            // visible groups. For example, if two groups named "A" both match, the
                            // first is revealed and the second finds "A" already visible and stays
                            // hidden.
                            val aa = mSearchHeroSkin.filter { !it.isDismiss }.map { it.name }

                            if (!aa.contains(allPropBean.name)) {
                                allPropBean.isDismiss = false
                                // A name match reveals all props of the group, whether or not
                                // their names match.
                                allPropBean.items?.forEach { filterSelectorItemBean ->
                                    filterSelectorItemBean.isDismiss = false
                                }
                            }
                        } else {
                            // With no name match, props are tested one by one. Non-matching props
                            // are hidden, and a matching prop reveals its parent group.
                            allPropBean.items?.forEach { filterSelectorItemBean ->
                                val contains = (filterSelectorItemBean.name ?: "").contains(t)
                                if (contains) {
                                    // Same duplicate-name guard as the name match above: a prop
                                    // match only reveals its parent if no other visible entry
                                    // already has that name.
                                    val aa = mSearchHeroSkin.filter { !it.isDismiss && it !== allPropBean }.map { it.name }

                                    if (!aa.contains(allPropBean.name)) {
                                        filterSelectorItemBean.isDismiss = false
                                        allPropBean.isDismiss = false
                                    }
                                } else {
                                    filterSelectorItemBean.isDismiss = true
                                }
                            }
                        }

                    }
                    // Both adapters are refreshed because they share the group objects whose flags
                    // changed.
                    mSearchAdapter.notifyDataSetChanged()
                    mPropsContentAdapter.notifyDataSetChanged()
                }

                /**
                 * onError and onComplete do nothing.
                 */
                override fun onError(e: Throwable) {
                }

                override fun onComplete() {
                }

            }
        } else {
            // Clears selections in every category. Both grid adapters are redrawn because they
            // show the same item objects.
            viewBinding.tvCleanSelectSkin.setOnClickListener {
                gameSelectorBean.items?.forEach { filterSelectorItem ->
                    filterSelectorItem.items?.filter { filterSelectorItemBean ->
                        filterSelectorItemBean.isSelected
                    }?.forEach { it.isSelected = false }
                }
                mPropsContentAdapter2.notifyDataSetChanged()
                mSearchAdapter2.notifyDataSetChanged()
                getSelectCount()
            }

            viewBinding.rvFilterType.layoutManager =
                LinearLayoutManager(viewBinding.rvFilterType.context, RecyclerView.HORIZONTAL, false)
            val list = gameSelectorBean.items ?: listOf()
            val arrayList = list.toMutableList()
            arrayList.forEach {
                it.isSelected = false
            }

            // The category whose name equals the passed name starts selected. If none matches,
            // index falls back to 0, the first category.
            var index = arrayList.indexOfFirst {
                val equals = it.name == name
                equals
            }
            if (index == -1) {
                index = 0
            }

            arrayList.safeGet(index)?.isSelected = true
            mPropsContentAdapter2.replaceData(arrayList.safeGet(index)?.items ?: listOf())

            val adapter = PropsTypesAdapter(arrayList).apply {
                // Same shared-object reset as in the other mode, then the grid shows the tapped
                // category's props.
                this.setOnItemClickListener { adapter, view, position ->
                    gameSelectorBean.items?.forEach {
                        it.isSelected = false
                    }
                    gameSelectorBean.items?.safeGet(position)?.isSelected = true
                    this.notifyDataSetChanged()


                    mPropsContentAdapter2.replaceData(gameSelectorBean.items?.safeGet(position)?.items ?: listOf())
                }
            }
            viewBinding.rvFilterType.adapter = adapter


            mSearchProps.clear()
            gameSelectorBean.items?.forEach { filterSelectorItem ->
                filterSelectorItem.items?.forEach {
                    mSearchProps.add(it)
                }
            }

            // itemAnimator is null on both grids, so notifyItemChanged redraws a toggled cell
            // without a change animation.
            viewBinding.rvSearch.layoutManager = GridLayoutManager(viewBinding.rvSearch.context, 5)
            viewBinding.rvSearch.adapter = mSearchAdapter2

            viewBinding.rvSearch.itemAnimator = null

            viewBinding.rvHero.layoutManager = GridLayoutManager(viewBinding.rvHero.context, 5)
            viewBinding.rvHero.adapter = mPropsContentAdapter2
            viewBinding.rvHero.itemAnimator = null

            object : SearchSubscriber<String>() {
                override fun onNext(t: String) {
                    if (t.isEmpty()) {
                        viewBinding.rvSearch.visibility = GONE
                        viewBinding.llContent.visibility = View.VISIBLE
                        // An empty query puts the full flattened list back into the search grid.
                        mSearchAdapter2.setNewInstance(mSearchProps)
                        mSearchAdapter2.notifyDataSetChanged()
                        mPropsContentAdapter2.notifyDataSetChanged()
                        return
                    }

                    viewBinding.rvSearch.visibility = View.VISIBLE
                    viewBinding.llContent.visibility = GONE

                    // Substring match on the prop name, case-sensitive by String.contains default.
                    // For example, "ab" matches "cab" but not "AB". The filtered copy still holds
                    // the original objects, so toggling a result updates the content grid.
                    mSearchAdapter2.setNewInstance(
                        mSearchProps.filter {
                            (it.name ?: "").contains(t)
                        }.toMutableList()
                    )
                    mSearchAdapter2.notifyDataSetChanged()
                    mPropsContentAdapter2.notifyDataSetChanged()
                }

                override fun onError(e: Throwable) {
                }

                override fun onComplete() {
                }

            }
        }


        // debounce passes on only the last text after a 250 ms pause. observeOn delivers it on the
        // main thread because onNext changes view visibility and adapters.
        mEditPublishSubject
            .debounce(250, TimeUnit.MILLISECONDS)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(RxSchedulers.mainThread)
            .subscribe(searchSubscriber)

        // Every edit pushes the whole current text into the subject, not just the changed part.
        viewBinding.etSearchHero.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            @SuppressLint("SuspiciousIndentation")
            override fun afterTextChanged(editable: Editable) {
                LogUtils.d("关键字$editable")
                mEditPublishSubject.onNext(editable.toString())
            }
        })

        // Clearing the text emits an empty query, which after the debounce restores the content
        // area. The keyboard is then hidden and the listener told to go back.
        viewBinding.imgBackFilter.setOnClickListener {
            viewBinding.etSearchHero.setText("")
            KeyboardUtils.hideSoftInput(this)
            listener.onBack()
        }

        // Sets the initial count from flags that were already selected in the incoming bean.
        getSelectCount()
    }

    /**
     * Callback invoked when the back image is tapped.
     */
    interface OnFilterOperationListener {
        fun onBack()
    }
}
