/*
 * Shows a personal-center screen: a header view above a two-column grid of recommended accounts,
 * inside a pull-to-refresh layout. Every refresh path (first load, resume, pull, retry, login
 * change, order creation) ends in `onRefreshPageData`, which asks the view model for user base
 * info. When that info arrives, the observer clears the grid, fills the header and requests
 * recommendations. A second observer then fills the grid and lets the trace helper report what is
 * visible.
 */
package com.calmevel.zubajie.page.home

import com.scwang.smart.refresh.layout.api.RefreshLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.calmevel.zubajie.databinding.FragmentHomeMineBinding
import com.calmevel.zubajie.extension.safeGet
import com.calmevel.zubajie.global.GlobalLiveData
import com.calmevel.zubajie.page.home.adapter.HomeMineAdapter
import com.calmevel.zubajie.page.user.widget.HomePersonalCenterView
import com.calmevel.zubajie.trace.TraceHelper
import com.calmevel.zubajie.trace.TraceManager
import com.fondesa.recyclerviewdivider.DividerDecoration
import com.vallario.base.fragment.BaseFragment
import com.vallario.expand.getDp
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class HomeMineFragment : BaseFragment<HomeMineFragmentViewModel, FragmentHomeMineBinding>(),
    OnRefreshListener {

    private var mTraceHelper: TraceHelper? = null

    /**
     * Lazy, because `requireContext()` throws until the fragment is attached.
     */
    private val headerView: HomePersonalCenterView by lazy {
        HomePersonalCenterView(requireContext())
    }

    private val adapter: HomeMineAdapter by lazy {
        // The header is added once, when the adapter is created, so it stays above every list that
        // `setNewInstance` later installs.
        HomeMineAdapter().also {
            it.addHeaderView(headerView)
        }
    }

    private fun initRecyclerView() {
        viewBinding.content.apply {
            this@HomeMineFragment.adapter.animationEnable = false
            layoutManager = GridLayoutManager(this@HomeMineFragment.context, 2)
            adapter = this@HomeMineFragment.adapter
            // Adds 8 dp of empty space between cells, with a space after the last cell as well.
            DividerDecoration.builder(this@HomeMineFragment.requireContext())
                .asSpace()
                .size(8.getDp())
                .showLastDivider()
                .build()
                .addTo(this)

            // The helper maps a visible position to its item through `safeGet`; it is kept so the
            // `recommendAccount` observer can trigger delayed scroll reporting.
            mTraceHelper = TraceManager.addRecycleViewListener(this) {
                this@HomeMineFragment.adapter.data.safeGet(it)
            }
        }
    }

    private fun initView() {
        viewBinding.refreshLayout.setOnRefreshListener(this)
        viewBinding.refreshLayout.setEnableLoadMore(false)
        viewBinding.backToTop.setRecyclerView(viewBinding.content)
    }

    override fun initData() {
        // Views and the adapter must be set up before the first request, since the observers write
        // into them.
        initView()
        initRecyclerView()
        onRefreshPageData()
    }

    override fun onRetry() {
        switchPageStatus(1, "正在重试，请稍后")
        onRefreshPageData()
    }

    override fun createdObserve() {
        with(viewModel) {
            userBaseInfo.observe(this@HomeMineFragment) { bean ->
                viewBinding.refreshLayout.finishRefresh()
                // Empties the grid so old recommendations do not stay beside the new header while
                // new ones load.
                adapter.setNewInstance(mutableListOf())
                switchPageSucceedStatus()
                headerView.initData(bean)
                // `isRequestRecommendAccount` always returns true here, so each user-info update
                // also fetches recommendations.
                if (isRequestRecommendAccount()) {
                    getRecommendAccount_2()
                }

            }
            recommendAccount.observe(this@HomeMineFragment) {
                headerView.setRecommendTitleVisible(it.isNotEmpty())
                adapter.setNewInstance(it.toMutableList())
                // The cast relies on the `GridLayoutManager` installed in `initRecyclerView`.
                mTraceHelper?.dealScrollEventDelayed(viewBinding.content.layoutManager as GridLayoutManager)
            }
            GlobalLiveData.loginStatusChange.observe(this@HomeMineFragment) {
                onRefreshPageData()
            }
            GlobalLiveData.createOrderEvent.observe(this@HomeMineFragment) {
                onRefreshPageData()
            }
        }

    }

    override fun onResume() {
        super.onResume()
        // Refetches on every resume, including after `initData` has already requested the data.
        onRefreshPageData()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        onRefreshPageData()
    }

    override fun onRefreshPageData() {
        viewModel.getUserBase()
    }

    override fun defaultPageStatus(): Int {
        return 1
    }

    companion object {
        fun newInstance(): HomeMineFragment {
            return HomeMineFragment()
        }
    }

    override fun lazyInit() {
    }

    /**
     * A hook that gates the recommendation request; it currently always allows it.
     */
    fun isRequestRecommendAccount(): Boolean {
        return true
    }
}
