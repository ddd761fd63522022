package com.calmevel.zubajie.page.home

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calmevel.zubajie.page.common.cbean.MultiItemEntityBean
import com.calmevel.zubajie.page.home.adapter.AccountFilterAdapter
import com.calmevel.zubajie.page.home.bean.FilterSelectorItemBean
import com.calmevel.zubajie.page.home.bean.GameSelectorBean
import com.calmevel.zubajie.page.home.bean.GameSelectorItemBean
import com.calmevel.zubajie.page.home.widget.GamePropsFilterView
import com.google.gson.Gson
import com.vallario.expand.getDp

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
        if (arguments?.getBoolean(KEY_IS_HOME) == true) {
            provider.get(gameId, FilterDataViewModel::class.java)
        } else {
            provider.get(FilterDataViewModel::class.java)
        }
    }

    private val listData = mutableListOf<MultiItemEntityBean<Any>>()
    private var filterAdapter: AccountFilterAdapter? = null
    private var propsContainer: FrameLayout? = null
    private var confirmed = false
    private var backupSelector: String? = null
    private var backupRanges: Map<String, com.calmevel.zubajie.page.home.bean.CustomRange>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, 0)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val root = FrameLayout(context)
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.WHITE)
        }
        content.addView(TextView(context).apply {
            text = "筛选"
            textSize = 16f
            setTextColor(Color.BLACK)
            gravity = Gravity.CENTER
            setPadding(0, 14.getDp(), 0, 14.getDp())
        }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        val recyclerView = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
        }
        content.addView(recyclerView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        val bottom = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            setPadding(12.getDp(), 8.getDp(), 12.getDp(), 8.getDp())
        }
        val reset = TextView(context).apply {
            text = "重置"
            gravity = Gravity.CENTER
            setTextColor(Color.BLACK)
            setOnClickListener { resetFilter() }
        }
        val confirm = TextView(context).apply {
            text = "确定"
            gravity = Gravity.CENTER
            setTextColor(Color.WHITE)
            setBackgroundColor(Color.parseColor("#FF7A2F"))
            setOnClickListener { confirmFilter() }
        }
        bottom.addView(reset, LinearLayout.LayoutParams(0, 44.getDp(), 1f))
        bottom.addView(confirm, LinearLayout.LayoutParams(0, 44.getDp(), 2f))
        content.addView(bottom, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        root.addView(content, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        val props = FrameLayout(context).apply {
            setBackgroundColor(Color.WHITE)
            visibility = View.GONE
        }
        root.addView(props, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        propsContainer = props

        val adapter = AccountFilterAdapter(listData, filterViewModel, this)
        recyclerView.adapter = adapter
        filterAdapter = adapter
        return root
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
            val height = (resources.displayMetrics.heightPixels * 0.8f).toInt()
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, height)
        }
    }

    private fun showData(bean: GameSelectorBean?) {
        listData.clear()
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
        filterViewModel.rangeMap.clear()
        filterAdapter?.notifyDataSetChanged()
    }

    private fun confirmFilter() {
        confirmed = true
        filterViewModel.filterChange.value = true
        dismissAllowingStateLoss()
    }

    override fun onCallBack(name: String) {
        val container = propsContainer ?: return
        val props: GameSelectorItemBean = filterViewModel.filterSelectorData.value?.props ?: return
        container.removeAllViews()
        val view = GamePropsFilterView(requireContext())
        container.addView(view, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        view.setData(gameId, props, name, object : GamePropsFilterView.OnFilterOperationListener {
            override fun onBack() {
                container.visibility = View.GONE
                container.removeAllViews()
                filterAdapter?.notifyDataSetChanged()
            }
        })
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
                if (restored != current) {
                    filterViewModel.filterSelectorData.value = restored
                }
            }
            backupRanges?.let {
                filterViewModel.rangeMap.clear()
                filterViewModel.rangeMap.putAll(it)
            }
        }
        super.onDestroyView()
    }
}
