/*
 * Shows one game's account list on the home page, with quick links, quick filters, a filter and
 * sort bar and a looping user-behavior banner above it. lazyInit builds the views and starts the
 * first load through onRefreshPageData. The observers registered in createdObserve then fill the
 * adapter or append to it, page by page. Filter state lives in an activity-scoped
 * FilterDataViewModel keyed by gameId. Filter, sort, quick-filter and parent refresh events all
 * lead back to onRefreshPageData, and the parent HomeFragment is looked up on each use to finish
 * its refresh and toggle its pull-to-refresh.
 */
package com.calmevel.zubajie.page.home

import android.os.Bundle
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.lifecycle.ViewModelProvider
import com.chad.library.adapter.base.animation.AlphaInAnimation
import com.calmevel.zubajie.databinding.FragmentHomeChildBinding
import com.calmevel.zubajie.extension.homeSize
import com.calmevel.zubajie.global.GlobalLiveData
import com.calmevel.zubajie.page.common.cbean.MultiItemEntityBean
import com.calmevel.zubajie.page.common.widget.EmptyCommonView
import com.calmevel.zubajie.page.home.bean.GameAccountBean
import com.calmevel.zubajie.page.home.widget.AppBarStateChangeListener
import com.calmevel.zubajie.proxy.GameAccountListAdapterProxy
import com.calmevel.zubajie.trace.TraceHelper
import com.calmevel.zubajie.trace.TraceManager
import com.google.android.material.appbar.AppBarLayout
import com.vallario.base.fragment.BaseFragment
import com.vallario.expand.getDp
import com.vallario.expand.removeAllItemDecoration
import com.vallario.expand.safeGet
import com.vallario.expand.safetyExecute
import com.chad.library.adapter.base.listener.OnLoadMoreListener as LoadMoreListener

class HomeChildFragment : BaseFragment<HomeChildFragmentViewModel, FragmentHomeChildBinding>(),
    LoadMoreListener {


    companion object {
        /**
         * The game id travels in the fragment arguments; gameId reads it back and falls back to an
         * empty string when it is absent.
         */
        fun newInstance(gameId: String) = HomeChildFragment().apply {
            arguments = Bundle().apply {
                putString("gameId", gameId)
            }
        }
    }

    /**
     * Zero-based page index; while it is 0, the next accountData result replaces the list instead
     * of being appended.
     */
    private var pageNumber = 0

    /**
     * Set after the first load in lazyInit and cleared in onDestroyView; refresh requests from the
     * parent are ignored while it is false.
     */
    private var isLoadData = false

    private val gameId by lazy {
        arguments?.getString("gameId") ?: ""
    }

    private val filterViewModel: FilterDataViewModel by lazy {
        // Scoping to the activity with gameId as the key gives each game its own filter state,
        // shared by every requester of that key in the activity.
        ViewModelProvider(requireActivity()).get(gameId, FilterDataViewModel::class.java)
    }

    private val accountAdapter by lazy {
        GameAccountListAdapterProxy().getAdapter()
    }

    private var traceHelper: TraceHelper? = null

    override fun onResume() {
        super.onResume()
        safetyExecute {
            viewBinding.userBehaviorInfo.continueLooper()
        }
        safetyExecute {
            // Pull-to-refresh is re-enabled on resume only when the app bar's top is at 0.
            getHomeFragment()?.setEnableRefresh(viewBinding.appBarLayout.top == 0)
        }
    }

    override fun onPause() {
        super.onPause()
        safetyExecute {
            viewBinding.userBehaviorInfo.pauseLooper()
        }
    }

    private fun getHomeFragment(): HomeFragment? {
        // Returns null when the activity holds no HomeFragment, which is why every caller uses a
        // safe call.
        return requireActivity().supportFragmentManager.fragments.filterIsInstance<HomeFragment>()
            .firstOrNull()
    }

    private fun initView() {
        accountAdapter.run {
            viewBinding.accountData.run {
                setAnimationEnable(true)
                setAdapterAnimation(AlphaInAnimation())
                loadMoreModule.isEnableLoadMore = true
                loadMoreModule.setOnLoadMoreListener(this@HomeChildFragment)
                setEmptyView(EmptyCommonView(requireContext()).setUI(EmptyCommonView.Type.Home))
                removeAllItemDecoration()
                GameAccountListAdapterProxy().setViewProxyParams(
                    requireContext(),
                    viewBinding.accountData,
                    accountAdapter
                )
                // In the trace listener below, a position maps to a GameAccountBean only for items
                // of type 0; other rows, such as the type-1 collect entry, give null.
                adapter = accountAdapter
                //trace
                traceHelper =
                    TraceManager.addRecycleViewListener(this) {
                        (accountAdapter.data.safeGet(it)?.takeIf { t -> t.itemType == 0 && t.t is GameAccountBean })?.t as? GameAccountBean
                    }
            }
        }
        viewBinding.backToTop.setRecyclerView(viewBinding.accountData)
        viewBinding.backToTop.setAppBarLayout(viewBinding.appBarLayout)
        viewBinding.filterOperateView.setData(gameId)
        // Returning to the top also expands the parent's app bar.
        viewBinding.backToTop.onBackTopCallback = {
            getHomeFragment()?.expandAppBarLayout()
        }
        //初始化发布用户行为
        viewBinding.userBehaviorInfo.initData("", 1)

        viewBinding.appBarLayout.addOnOffsetChangedListener(object : AppBarStateChangeListener() {
            override fun onStateChanged(appBarLayout: AppBarLayout, status: AppBarStateChangeListener.State) {
                // COLLAPSED turns off the parent's pull-to-refresh and EXPANDED turns it back on;
                // any other state changes nothing.
                if (status === AppBarStateChangeListener.State.COLLAPSED) {
                    getHomeFragment()?.setEnableRefresh(false)
                } else if (status === AppBarStateChangeListener.State.EXPANDED) {
                    getHomeFragment()?.expandAppBarLayout()
                    getHomeFragment()?.setEnableRefresh(true)
                }
            }
        })

        safetyExecute { getHomeFragment()?.expandAppBarLayout() }
    }

    override fun initData() {

    }

    override fun createdObserve() {
        filterViewModel.apply {
            filterSelectorData.observe(this@HomeChildFragment) {
                // Only the selector with propName "recHot" feeds the quick filter; without one,
                // the view is left as it was.
                it?.selector?.firstOrNull { it.propName == "recHot" }?.let {
                    // With two items the second argument is 0; with three or more it is -2, the
                    // same value as LayoutParams.WRAP_CONTENT.
                    val margin = if (it.items.orEmpty().size < 3) 0 else -2
                    viewBinding.quickFilterView.homeSize(
                        MATCH_PARENT,
                        margin,
                        12.getDp()
                    )
                    viewBinding.quickFilterView.setData(it)
                }
            }
        }
        viewModel.apply {
            quickLinksData.observe(this@HomeChildFragment) {
                // Same sizing rule as the quick filter: -2 when there are links, 0 when the list
                // is empty.
                viewBinding.quickLinkView.homeSize(
                    MATCH_PARENT,
                    if (it.isNotEmpty())
                        -2
                    else
                        0
                )
                viewBinding.quickLinkView.setData(gameId, it)
            }
            accountData.observe(this@HomeChildFragment) {
                switchPageSucceedStatus()
                getHomeFragment()?.finishRefresh()
                // Page 0 replaces the data. A later page ends load-more when it holds fewer rows
                // than pageSize from the view model. For example, with pageSize 20, a page of 12
                // calls loadMoreEnd and a page of 20 calls loadMoreComplete.
                if (pageNumber == 0)
                    accountAdapter.setNewInstance(it)
                else {
                    if (it.size < pageSize)
                        accountAdapter.loadMoreModule.loadMoreEnd()
                    else
                        accountAdapter.loadMoreModule.loadMoreComplete()
                    accountAdapter.addData(it)
                }
            }
        }

        // The collect entry is refetched only for type 1, and only while the list already shows
        // that entry.
        GlobalLiveData.collectStatusChange.observe(this) { type ->
            type?.takeIf { t -> t == 1 && viewModel.isExistCollectEntrance(accountAdapter) }
                ?.let {
                    viewModel.refreshHomeCollect(gameId)
                }
        }

        viewModel.homeCollectData.observe(this) {
            val isExist = viewModel.isExistCollectEntrance(accountAdapter)
            // A non-null result replaces the type-1 row at index 0 or inserts one there; null
            // removes an existing row, so at most one collect row sits at the top.
            if (it != null) {
                if (isExist) {
                    accountAdapter.data[0] =
                        MultiItemEntityBean(
                            1,
                            it
                        )
                    accountAdapter.notifyItemChanged(0, "collectPic")
                } else {
                    accountAdapter.addData(
                        0,
                        MultiItemEntityBean(
                            1,
                            it
                        )
                    )
                }
            } else {
                if (isExist) {
                    accountAdapter.removeAt(0)
                }
            }
        }

        // Any filter change reloads from page 0, then updates the filter count in the operate bar.
        filterViewModel.filterChange.observe(this) {
            onRefreshPageData()
            val bean = filterViewModel.filterAccountInfo
            viewBinding.filterOperateView.updateFilterNumber(bean)
        }

        accountAdapter.loadMoreModule.setOnLoadMoreListener {
            pageNumber++
        }

        // The chosen sort goes into the shared filter view model before reloading, so the request
        // uses it.
        viewBinding.filterOperateView.sortValueChange = {
            filterViewModel.filterSort = it
            onRefreshPageData()
        }

        viewBinding.quickFilterView.setQuickFilterChange {
            onRefreshPageData()
        }

        getHomeFragment()?.viewModel?.refreshData?.observe(this@HomeChildFragment) {
            // Ignored for other games and before this fragment's first load.
            if (it?.gameId == gameId && isLoadData) {
                onRefreshPageData()
            }
        }
    }

    override fun onRefreshPageData() {
        // Resetting to 0 makes the accountData observer replace the list rather than append.
        pageNumber = 0
        viewModel.getQuickLinks(gameId)
        viewModel.getAccountData(gameId, pageNumber, filterViewModel)
        //刷新用户行为发布数据
        viewBinding.userBehaviorInfo.refreshData()
    }

    override fun onRetry() {
        // Shows status 1, the same as defaultPageStatus, with a retry message while reloading.
        switchPageStatus(1, "正在重试，请稍后")
        onRefreshPageData()
    }

    override fun defaultPageStatus(): Int {
        return 1
    }

    override fun lazyInit() {
        initView()
        filterViewModel.getFilterSelector(gameId)
        // The sort is read from the operate view before the first load, so the first request
        // already carries it.
        filterViewModel.filterSort = viewBinding.filterOperateView.getSortFilter()
        if (!isLoadData) {
            onRefreshPageData()
            isLoadData = true
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the next created view loads again and parent refreshes are ignored until
        // then.
        isLoadData = false
        safetyExecute {
            filterViewModel.reset(this)
            viewBinding.userBehaviorInfo.release()
        }
    }

    override fun onLoadMore() {
        // The accountData observer appends the resulting page because pageNumber is now above 0.
        pageNumber++
        viewModel.getAccountData(gameId, pageNumber, filterViewModel)
    }

    override fun resetRefreshStatus() {
        // Only ends the parent's refresh indicator; the list and page state are left unchanged.
        getHomeFragment()?.finishRefresh()
    }
}
