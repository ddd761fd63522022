/*
 * Shows a two-column grid of game accounts for one quick-link category of a game, with an optional
 * row of sub-category chips, a sort drop-down, a filter dialog, pull-to-refresh and paging.
 * initialize reads the category bean, game id and banner flag from the intent, then sets up the
 * UI, both lists, the refresh listeners and the view-model observers, and only then requests the
 * filter selector and the first page. Every change of sort, sub-category or filter goes through
 * refreshAccountList, which restarts at page 0 and calls HomeViewModel.filterAccount. Results come
 * back through mGameAccountLD and are handed, with mGameAccounts, to the base-class refresh
 * handlers. Two companion flags are process-wide state: they are raised on banner entry and
 * cleared in onDestroy.
 */
package com.calmevel.zubajie.page.home

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Rect
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.spantext.ResourceUtils
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.ddxf.c.zhzx.R
import com.calmevel.zubajie.base.BaseActivity
import com.calmevel.zubajie.databinding.ActivityQuickLinkBinding
import com.calmevel.zubajie.extension.safeGet
import com.calmevel.zubajie.page.common.cbean.MultiItemEntityBean
import com.calmevel.zubajie.page.common.crepo.CommonRepo
import com.calmevel.zubajie.page.common.widget.EmptyCommonView
import com.calmevel.zubajie.page.home.adapter.GameAccountsAdapter
import com.calmevel.zubajie.page.home.adapter.HomeCardType
import com.calmevel.zubajie.page.home.adapter.QuickLinkAdapter
import com.calmevel.zubajie.page.home.bean.GameAccountBean
import com.calmevel.zubajie.page.home.bean.QuickLinkBean
import com.calmevel.zubajie.page.home.widget.SelectDropDownPopupView
import com.calmevel.zubajie.trace.TraceHelper
import com.calmevel.zubajie.trace.TraceManager
import com.google.android.material.appbar.AppBarLayout
import com.vallario.expand.getDp
import com.scwang.smart.refresh.layout.constant.RefreshState

@SuppressLint("NotifyDataSetChanged")
class QuickLinkActivity : BaseActivity() {
    private val binding by lazy { ActivityQuickLinkBinding.inflate(layoutInflater) }
    private val mCommonRepo by lazy { CommonRepo() }
    private val homeViewModel by lazy {
        ViewModelProvider(this)[HomeViewModel::class.java]
    }
    private var mPlanFilterPop: SelectDropDownPopupView? = null
    private var mTraceHelper: TraceHelper? = null
    /**
     * Public and mutable; the sort popup callback overwrites it, and every request sends its id as
     * sortType.
     */
    var currentFilterSort = HomeFilterSort.default //筛选分类
    private var mQuickLink: QuickLinkBean? = null
    /**
     * Read by the lazy sort popup to build its sort list, so initIntent must run before the popup
     * is first used.
     */
    var mCurrentGameId = ""
    var mFromBanner: Boolean = false

    /**
     * 上级分类Id
     */
    private var mParentQuickLinkId = ""

    /**
     * 分类Id
     */
    private var mCurrentQuickLinkId = ""

    /**
     * 角标筛选数据逻辑
     */
    private val filterDataViewModel by lazy {
        ViewModelProvider(this)[FilterDataViewModel::class.java]
    }

    //账号信息
    private val mGameAccounts = ArrayList<MultiItemEntityBean<Any>>()

    /**
     * The adapter's loading view is the empty view until the first response arrives; initVm
     * replaces it with an EmptyCommonView when the list stays empty.
     */
    private val mGameAccountAdapter by lazy {
        GameAccountsAdapter(mGameAccounts) { }.apply {
            val hintView = getLoadingView()
            setEmptyView(hintView)  //当data为空时，显示的view
        }
    }

    //排序下拉框
    private val mAccountSortPop by lazy {
        // Built on the first tap of slSortType, so it captures the game id and current sort at
        // that moment; each choice is cast to HomeFilterSort and reloads from page 0.
        SelectDropDownPopupView(
            this,
            HomeFilterSort.getSortList(mCurrentGameId),
            currentFilterSort,
            { sort ->
                currentFilterSort = sort as HomeFilterSort
                refreshAccountList()
            },
            { }
        )
    }

    /**
     * Seeded once from a mutable copy of the category's subLinks; it is created only when initRv
     * finds sub links, because only then is it assigned to rvQuickLink.
     */
    private val mQuickLinkAdapter by lazy {
        QuickLinkAdapter(
            mQuickLink?.subLinks.orEmpty().toMutableList()
        ).apply {
            // Single-select toggle: with parent A and chips B and C, tapping B filters by B,
            // tapping C clears B and filters by C, and tapping C again clears it and falls back to
            // A.
            setOnItemClickListener { _, _, position ->
                //切换
                if (!this.data[position].isSelected) {
                    // 取消上一个选中状态
                    val bean = this.data.firstOrNull {
                        it.isSelected
                    }
                    bean?.isSelected = false
                    // 设置当前选中状态
                    this.data[position].isSelected = true
                    mCurrentQuickLinkId = this.data[position].id.orEmpty()
                } else {
                    this.data[position].isSelected = false
                    mCurrentQuickLinkId = mParentQuickLinkId
                }
                // A full redraw is needed because both the old and the new chip may change state.
                notifyDataSetChanged()
                refreshAccountList()
            }
        }
    }

    private fun initIntent() {
        // The safe cast yields null for a missing or wrongly typed extra; then the title is blank
        // and the sub-link row is hidden.
        mQuickLink = intent.getSerializableExtra("bean") as? QuickLinkBean
        mCurrentGameId = intent.getStringExtra("id").orEmpty()
        //从横幅进入时设置账号详情和确认订单的点击标记
        mFromBanner = intent.getBooleanExtra("boolean_type", false)
        // These are companion flags shared across the process; they are only set here, on banner
        // entry, and onDestroy resets them.
        if (mFromBanner) {
            USER_CLICK_ACCOUNT_DETAIL = true
            USER_CLICK_CONFIRM_ORDER = true
        }
        // The current id starts at the parent id, so the first load covers the whole category
        // until a chip is picked.
        mParentQuickLinkId = mQuickLink?.id.orEmpty()
        mCurrentQuickLinkId = mParentQuickLinkId
    }

    private fun initRefresh() {
        mRefreshLayout?.apply {
            setOnRefreshListener {
                //刷新
                refreshAccountList()
            }
            setOnLoadMoreListener {
                // The page number is raised before the request, so the next page is fetched, and
                // the current sort order, link id and filter info are kept, as in refreshAccountList.
                mPageNum += 1
                homeViewModel.filterAccount(
                    mCurrentGameId,
                    pageNum = mPageNum, pageSize = mPagerSize,
                    sortType = currentFilterSort.id.toString(),
                    quickLinkId = mCurrentQuickLinkId,
                    bean = filterDataViewModel.filterAccountInfo
                )
            }
        }
    }

    private fun initRv() {
        // Each cell gets 4dp on both sides, so neighbouring columns end up 8dp apart, and 8dp
        // below, which separates the rows.
        val spaceH = getDp(8)
        val spaceV = getDp(4)

        binding.rvAccount.apply {
            layoutManager = GridLayoutManager(this@QuickLinkActivity, 2)
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    super.getItemOffsets(outRect, view, parent, state)
                    outRect.left = spaceV
                    outRect.right = spaceV
                    outRect.bottom = spaceH
                }
            })
            mGameAccountAdapter.apply {
                setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn)
            }
            adapter = mGameAccountAdapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // State 0 is RecyclerView's idle state, so the check runs only when scrolling
                    // stops; the go-top button is shown once the list is more than 600dp down.
                    if (newState == 0) {
                        if (this@apply.computeVerticalScrollOffset() > getDp(
                                600
                            )
                        )
                            showGoTop(true)
                        else
                            showGoTop(false)
                    }
                }
            })
        }
        // Maps a visible position to the bean to trace; only rows whose itemType is the game-card
        // ordinal yield a bean, and all other rows give null.
        mTraceHelper = TraceManager.addRecycleViewListener(binding.rvAccount) { pos ->
            var gameAccountBean: GameAccountBean? = null
            val entity = mGameAccounts.safeGet(pos)
            if (entity?.itemType == HomeCardType.游戏卡片.ordinal) {
                gameAccountBean = entity.t as GameAccountBean
            }
            gameAccountBean
        }
        // With no sub links the chip row stays GONE and mQuickLinkAdapter is never built.
        if (mQuickLink?.subLinks.isNullOrEmpty()) binding.rvQuickLink.visibility = View.GONE
        else {
            binding.rvQuickLink.visibility = View.VISIBLE
            binding.rvQuickLink.apply {
                layoutManager =
                    GridLayoutManager(context, 5)
                adapter = mQuickLinkAdapter
            }
        }
    }


    private fun initUi() {
        binding.navComponent.setTitle(mQuickLink?.name.orEmpty())
        // Taps closer together than 500ms are dropped; commitAllowingStateLoss lets the dialog be
        // added even after the activity state is saved.
        ClickUtils.applySingleDebouncing(binding.slFilter, 500L) {
            val instance = AccountFilterDialogFragment.getInstance(mCurrentGameId)
            supportFragmentManager.beginTransaction().add(instance, "javaClass").commitAllowingStateLoss()
        }
        //排序
        binding.slSortType.setCallHandler {
            // The popup opens right below the filter bar, so it lines up with the row of sort and
            // filter controls.
            this.mAccountSortPop.showAsDropDown(binding.llFilterOperation, 0, 0, 1.0f)
        }
        //方案popBack
        binding.slFilterPlan.setCallHandler {
            this.mPlanFilterPop?.showAsDropDown(binding.llFilterOperation, 0, 0, 1.0f)
        }

        binding.imgToTop.setOnClickListener {
            scrollToTop()
            showGoTop(false)
        }
    }

    private fun initVm() {
        // Any change to the filter conditions reloads from the first page with the new
        // filterAccountInfo.
        filterDataViewModel.filterChange.observe(this) {
            //筛选条件变化
            refreshAccountList()
        }
        // A null result goes to the error handler; a non-null one goes to the success handler.
        homeViewModel.mGameAccountLD.observe(this) { res ->
            res?.let {
                handleRefreshLayoutWhenResponseSuccess(
                    mGameAccountAdapter, mGameAccounts,
                    it, true
                )
                // Scroll tracing is skipped while a load-more is still running, so it only fires
                // after refreshes or after paging has finished.
                if (mRefreshLayout?.state != RefreshState.Loading)
                    mTraceHelper?.dealScrollEventDelayed(binding.rvAccount.layoutManager as GridLayoutManager)
                // mPageNum 0 means this response came from refreshAccountList, so the grid jumps
                // back to the top.
                if (isFirstPager()) {// 首页滚动到顶部
                    binding.rvAccount.scrollToPosition(0)
                }
            } ?: handleRefreshLayoutWhenResponseError()

            // This runs after both success and error, so an empty list swaps the loading view for
            // the Home-type empty view.
            if (mGameAccounts.isEmpty()) {
                val emptyView = EmptyCommonView(this).setUI(EmptyCommonView.Type.Home)
                mGameAccountAdapter.setEmptyView(emptyView)
            }
        }
    }

    /**
     * Every reload resets paging and the no-more-data state before fetching, so load-more starts
     * again from page 1.
     */
    private fun refreshAccountList() {
        mPageNum = 0
        mRefreshLayout?.setNoMoreData(false)
        val filterAccountInfo = filterDataViewModel.filterAccountInfo
        val filterSize = homeViewModel.filterAccount(
            mCurrentGameId,
            pageNum = mPageNum, pageSize = mPagerSize,
            sortType = currentFilterSort.id.toString(),
            quickLinkId = mCurrentQuickLinkId,
            bean = filterAccountInfo
        )
        // The value returned by filterAccount drives the badge: 0 gives the normal colour and
        // hides the count, while 3, for example, gives the highlight colour and shows "3".
        if (filterSize == 0) {
            binding.tvFilterHint.setTextColor(ResourceUtils.getColor(R.color.filterDataNormalTextColor))
            binding.imgFilterHint.imageTintList =
                ColorStateList.valueOf(ColorUtils.getColor(R.color.filterDataNormalTextColor))
            binding.tvFilterSize.visibility = View.GONE
        } else {
            binding.tvFilterHint.setTextColor(ResourceUtils.getColor(R.color.filterDataTextColor))
            binding.imgFilterHint.imageTintList =
                ColorStateList.valueOf(ColorUtils.getColor(R.color.filterDataTextColor))
            binding.tvFilterSize.visibility = View.VISIBLE
            binding.tvFilterSize.text = filterSize.toString()
        }
    }

    /**
     * Scrolling the list alone would leave a collapsed app bar hidden; the behavior offset is
     * reset and the bar expanded only when it is not already at 0.
     */
    private fun scrollToTop() {
        binding.rvAccount.scrollToPosition(0)
        val behavior = (binding.appBarLayout.layoutParams as CoordinatorLayout.LayoutParams)
            .behavior
        if (behavior is AppBarLayout.Behavior) {
            val appBarLayoutBehavior = behavior
            val topAndBottomOffset = appBarLayoutBehavior.topAndBottomOffset
            if (topAndBottomOffset != 0) {
                appBarLayoutBehavior.topAndBottomOffset = 0
                binding.appBarLayout.setExpanded(true, true)
            }
        }
    }

    /**
     * The button slides to translationX 0 to show and 100dp to the right to hide, over 300ms with
     * deceleration; clearAnimation first stops any running view animation.
     */
    private fun showGoTop(isShow: Boolean) {
        binding.imgToTop.clearAnimation();
        val animate = binding.imgToTop.animate()
        val decelerateInterpolator = DecelerateInterpolator()
        animate.setDuration(300)
        if (isShow) animate.translationX(0f)
        else animate.translationX(getDp(100f).toFloat())
        animate.setInterpolator(decelerateInterpolator)
        animate.start()
    }

    /**
     * The order matters: the intent data feeds the title, the chip row and the ids, and the
     * observers must exist before the first request returns.
     */
    override fun initialize() {
        initIntent()
        initUi()
        initRv()
        initRefresh()
        initVm()
        filterDataViewModel.getFilterSelector(mCurrentGameId)
        refreshAccountList()
    }

    override fun onDestroy() {
        // The shared flags are reset whenever any instance is destroyed, whether or not it came
        // from a banner.
        USER_CLICK_ACCOUNT_DETAIL = false
        USER_CLICK_CONFIRM_ORDER = false
        super.onDestroy()
    }

    override fun getViewBinding(): ViewBinding = binding

    /**
     * True after a refresh, because refreshAccountList resets the page to 0 and load-more raises
     * it before each request.
     */
    private fun isFirstPager() = mPageNum == 0

    companion object {
        var USER_CLICK_ACCOUNT_DETAIL = false
        var USER_CLICK_CONFIRM_ORDER = false
        /**
         * The extra keys "bean", "id" and "boolean_type" must stay in step with the keys
         * initIntent reads.
         */
        fun startActivity(
            context: Context,
            gameId: String,
            quickLink: QuickLinkBean,
            fromBanner: Boolean = false
        ) {
            context.startActivity(
                Intent(context, QuickLinkActivity::class.java).apply {
                    putExtra("bean", quickLink)
                    putExtra("id", gameId)
                    putExtra("boolean_type", fromBanner)
                }
            )
        }
    }
}
