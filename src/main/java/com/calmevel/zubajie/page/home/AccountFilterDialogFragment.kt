package com.calmevel.zubajie.page.home

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.calmevel.zubajie.databinding.DialogFragmentAccountFilterBinding
import com.calmevel.zubajie.page.common.cbean.MultiItemEntityBean
import com.calmevel.zubajie.page.home.adapter.AccountFilterAdapter
import com.calmevel.zubajie.page.home.bean.FilterSelectorItemBean
import com.calmevel.zubajie.page.home.bean.GameSelectorBean
import com.calmevel.zubajie.page.home.bean.GameSelectorItemBean
import com.calmevel.zubajie.page.home.widget.GamePropsFilterView
import com.google.gson.Gson

/**
 * The account filter sheet of a game's account list: one row per filter group of the game's
 * selector (choices and ranges) plus the props row; "更多" on the props row opens the full
 * [GamePropsFilterView]. The selections live in the activity's [FilterDataViewModel] (keyed by the
 * game id on the home tab, the activity's own one elsewhere); "确定" posts filterChange, closing
 * any other way puts the selections back as they were when the sheet opened.
 */
class AccountFilterDialogFragment : DialogFragment(), AccountFilterAdapter.SkinSelectClickListener {

    companion object {
        private const val KEY_GAME_ID = "gameId"
        private const val KEY_IS_HOME = "isHome"

        fun getInstance(gameId: String?, isHome: Boolean = false) = AccountFilterDialogFragment().apply {
            arguments = Bundle().apply {
                putString(KEY_GAME_ID, gameId ?: "")
                putBoolean(KEY_IS_HOME, isHome)
            }
        }
    }

    private val gameId by lazy { arguments?.getString(KEY_GAME_ID) ?: "" }

    private val filterViewModel: FilterDataViewModel by lazy {
        val provider = ViewModelProvider(requireActivity())
        // On the home tab each game gets its own view model in the activity, keyed by gameId, so
        // games' filters never mix. Elsewhere the activity's single default one is shared.
        if (arguments?.getBoolean(KEY_IS_HOME) == true) {
            provider.get(gameId, FilterDataViewModel::class.java)
        } else {
            provider.get(FilterDataViewModel::class.java)
        }
    }

    private val listData = mutableListOf<MultiItemEntityBean<Any>>()
    private var filterAdapter: AccountFilterAdapter? = null
    private var viewBinding: DialogFragmentAccountFilterBinding? = null
    private var confirmed = false
    private var backupSelector: String? = null
    private var backupRanges: Map<String, com.calmevel.zubajie.page.home.bean.CustomRange>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, 0)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogFragmentAccountFilterBinding.inflate(inflater, container, false)
        binding.recyclerView.layoutManager = LinearLayoutManager(inflater.context)
        binding.tvReset.setOnClickListener { resetFilter() }
        binding.tvConfirm.setOnClickListener { confirmFilter() }
        viewBinding = binding
        val adapter = AccountFilterAdapter(listData, filterViewModel, this)
        binding.recyclerView.adapter = adapter
        filterAdapter = adapter
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        filterViewModel.filterSelectorData.observe(viewLifecycleOwner) { bean ->
            if (backupSelector == null && bean != null) {
                backupSelector = Gson().toJson(bean)
                backupRanges = HashMap(filterViewModel.rangeMap)
            }
            showData(bean)
        }
        // The selector is loaded by the page that owns the view model; load it here if it hasn't.
        if (filterViewModel.filterSelectorData.value == null) {
            filterViewModel.getFilterSelector(gameId)
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setGravity(Gravity.BOTTOM)
            // 80% of the screen height, anchored to the bottom. For example, a 2300px screen gives
            // a 1840px sheet.
            val height = (resources.displayMetrics.heightPixels * 0.8f).toInt()
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, height)
        }
    }

    private fun showData(bean: GameSelectorBean?) {
        listData.clear()
        // Type 0 rows are filter groups. Type 1 is the single props row, always last.
        bean?.selector?.forEach { listData.add(MultiItemEntityBean(0, it)) }
        bean?.props?.let { listData.add(MultiItemEntityBean(1, it)) }
        filterAdapter?.setAllGameProps(bean?.props)
        filterAdapter?.notifyDataSetChanged()
    }

    private fun clearSelection(items: List<FilterSelectorItemBean>?) {
        items?.forEach {
            it.isSelected = false
            clearSelection(it.items)
            it.heroSkins?.forEach { hero -> clearSelection(hero.items) }
        }
    }

    private fun resetFilter() {
        val bean = filterViewModel.filterSelectorData.value
        bean?.selector?.forEach { clearSelection(it.items) }
        clearSelection(bean?.props?.items)
        // Ranges live only in the view model's rangeMap, so they are reset there rather than on
        // the beans.
        filterViewModel.rangeMap.clear()
        filterAdapter?.notifyDataSetChanged()
    }

    private fun confirmFilter() {
        confirmed = true
        // confirmed must be set before dismissing. Otherwise onDestroyView would roll the
        // selections back.
        filterViewModel.filterChange.value = true
        dismissAllowingStateLoss()
    }

    override fun onCallBack(name: String) {
        val binding = viewBinding ?: return
        val props: GameSelectorItemBean = filterViewModel.filterSelectorData.value?.props ?: return
        val container = binding.flProps
        container.removeAllViews()
        val view = GamePropsFilterView(requireContext())
        // The props page covers the list inside flProps. onBack tears it down and redraws the list
        // so choices made there show.
        container.addView(view, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        view.setData(gameId, props, name, object : GamePropsFilterView.OnFilterOperationListener {
            override fun onBack() {
                container.visibility = View.GONE
                binding.llContent.visibility = View.VISIBLE
                container.removeAllViews()
                filterAdapter?.notifyDataSetChanged()
            }
        })
        binding.llContent.visibility = View.GONE
        container.visibility = View.VISIBLE
    }

    override fun onFilterSelected() {
    }

    override fun onDestroyView() {
        if (!confirmed) {
            // Closed without "确定": the selections made in the sheet are dropped.
            backupSelector?.let { json ->
                val restored = Gson().fromJson(json, GameSelectorBean::class.java)
                val current = filterViewModel.filterSelectorData.value
                // The restored bean is posted only when it does not equal the current one, sparing
                // observers an update with nothing changed.
                if (restored != current) {
                    filterViewModel.filterSelectorData.value = restored
                }
            }
            // The range map is emptied and refilled rather than replaced, because the view model's
            // map object stays the same.
            backupRanges?.let {
                filterViewModel.rangeMap.clear()
                filterViewModel.rangeMap.putAll(it)
            }
        }
        super.onDestroyView()
    }
}
