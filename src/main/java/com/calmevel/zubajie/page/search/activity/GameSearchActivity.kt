/*
 * Runs the game-account search screen for one game. It has three states: a preview of history, hot
 * keywords and recommended accounts; a "probably" list of keyword associations fed by debounced
 * typing; and a paged result list. initialize wires the views and LiveData observers, then loads
 * the game list, the preview and the filter selectors, in that order. Each search path (button,
 * keyboard action, history or hot keyword, association item, sort, filter, game switch) ends in
 * refreshResultData. That method resets paging and calls getListDataFromNet, whose response
 * arrives through mGameAccountLD. mCurrentGameId and mCurrentKeyWord are the shared state read by
 * every request.
 */
package com.calmevel.zubajie.page.search.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.Rect
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ClickUtils
import com.ddxf.c.zhzx.R
import com.calmevel.zubajie.base.BaseActivity
import com.calmevel.zubajie.databinding.ActivityGameSearchBinding
import com.calmevel.zubajie.extension.nullAsFalse
import com.calmevel.zubajie.extension.nullOr
import com.calmevel.zubajie.extension.safeGet
import com.calmevel.zubajie.page.common.manager.GameManage
import com.calmevel.zubajie.page.common.widget.EmptyCommonView
import com.calmevel.zubajie.page.home.AccountFilterDialogFragment
import com.calmevel.zubajie.page.home.FilterDataViewModel
import com.calmevel.zubajie.page.home.HomeFilterSort
import com.calmevel.zubajie.page.home.HomeViewModel
import com.calmevel.zubajie.page.home.adapter.HomeCardType
import com.calmevel.zubajie.page.home.bean.GameAccountBean
import com.calmevel.zubajie.page.home.bean.GameBean
import com.calmevel.zubajie.page.home.widget.SelectDropDownPopupView
import com.calmevel.zubajie.page.search.adapter.GameSearchResultAdapter
import com.calmevel.zubajie.page.search.adapter.PreviewSearchAdapter
import com.calmevel.zubajie.page.search.adapter.ProbablyGamesListAdapter
import com.calmevel.zubajie.page.search.bean.KeywordAssociationBean
import com.calmevel.zubajie.page.search.dialog.SearchAllGameDialog
import com.calmevel.zubajie.page.search.viewmodel.SearchViewModel
import com.calmevel.zubajie.page.user.viewModel.UserCenterViewModel
import com.calmevel.zubajie.trace.TraceHelper
import com.calmevel.zubajie.trace.TraceManager
import com.calmevel.zubajie.page.common.cbean.MultiItemEntityBean
import com.vallario.expand.getDp
import com.scwang.smart.refresh.layout.constant.RefreshState
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers
import com.blankj.utilcode.util.ColorUtils
import com.calmevel.httpmodule.RxSchedulers

/**
 * 游戏搜索
 */
class GameSearchActivity : BaseActivity() {

    private val binding by lazy {
        ActivityGameSearchBinding.inflate(layoutInflater)
    }

    override fun getViewBinding(): ViewBinding {
        return binding
    }

    /**
     * The last keyword searched. refreshResultData does nothing while it is empty, so no result
     * request is ever sent without a keyword.
     */
    internal var mCurrentKeyWord = ""

    private lateinit var mEditPublishSubject: PublishSubject<String>
    internal lateinit var mGames: List<GameBean>


    /**
     * One-shot guard. It is set just before refreshResultData writes the keyword into the search
     * box, so that the association request that write would trigger is dropped once.
     */
    private var mForbidOnce = false

    private var mPreviewTraceHelper: TraceHelper? = null
    private var mTraceHelper: TraceHelper? = null

    /**
     * 当前选中的游戏 id
     */
    internal var mCurrentGameId: String = ""


    /**
     * 排序选择器
     */
    internal val mAccountSortPop: SelectDropDownPopupView by lazy {
        // Built lazily on first show, so the sort list comes from the mCurrentGameId of that
        // moment. Later game switches do not rebuild it.
        SelectDropDownPopupView(
            this, HomeFilterSort.getSortList(mCurrentGameId), currentFilterSort,
            { sort ->
                currentFilterSort = sort as HomeFilterSort
                // A new sort restarts the search from page 0 with the current keyword.
                refreshResultData()
            },
            { }
        ).apply {
            setBackGroundColor(true)
        }
    }
    internal var currentFilterSort: HomeFilterSort = HomeFilterSort.default

    private var mPlanFilterPop: SelectDropDownPopupView? = null
    private val mHomeViewModel by lazy {
        ViewModelProvider(this).get(HomeViewModel::class.java)
    }

    private val filterDataViewModel: FilterDataViewModel by lazy {
        ViewModelProvider(this).get(FilterDataViewModel::class.java)
    }

    private val mUserCenterViewModel: UserCenterViewModel by lazy {
        ViewModelProvider(this).get(UserCenterViewModel::class.java)
    }

    internal val mSearchViewModel: SearchViewModel by lazy {
        ViewModelProvider(this).get(SearchViewModel::class.java)
    }

    private val mSearchAllGameDialog by lazy {
        // Reads mGames when first created, so it must not be opened before getGameList has run.
        SearchAllGameDialog(this, mGames, { game: GameBean ->
            mCurrentGameId = game.gameId ?: ""
            binding.tvTitle.text = game.name
            // Switching game reloads all game-scoped data: preview lists, filter selectors and, if
            // a keyword exists, the results.
            getPreviewData()
            getSelectorData()
            refreshResultData()
        })
    }

    private val mPreviewList = mutableListOf<MultiItemEntityBean<Any>>()

    private val mPreviewAdapter by lazy {
        PreviewSearchAdapter(
            mPreviewList,
            { keyword: String ->
                mCurrentKeyWord = keyword
                refreshResultData()
                mSearchViewModel.updateHistoryList(mCurrentKeyWord, mCurrentGameId)
            }
        ).apply {
            setEmptyView(EmptyCommonView(this@GameSearchActivity).setUI(EmptyCommonView.Type.List))
            setUseEmpty(false)
            addChildClickViewIds(R.id.delete)
            setOnItemChildClickListener { adapter, view, position ->
                //只有一个删除历史记录的事件点击，所以暂定如下，若有改动需修改
                if (mPreviewList[position].itemType == 1) {
                    ToastUtils.showShort("清除成功")
                    mSearchViewModel.clearHistoryList(mCurrentGameId)
                }
            }
            // The grid has 2 columns. A spanSize of 2 fills a row (history, hot keywords, header)
            // and 1 fills half a row (a recommended account).
            setGridSpanSizeLookup { gridLayoutManager: GridLayoutManager, viewType: Int, position: Int ->
                return@setGridSpanSizeLookup mPreviewList[position].spanSize
            }
        }
    }

    private val mProbablyList = mutableListOf<MultiItemEntityBean<Any>>()

    private val mProbablyAdapter by lazy {
        ProbablyGamesListAdapter(mProbablyList).apply {
            setOnItemClickListener { adapter, view, position ->
                //猜你想搜的事件点击
                if (mProbablyList[position].itemType == 1) {
                    // Association rows carry a KeywordAssociationBean. A null or mismatched
                    // payload yields an empty keyword, which refreshResultData then ignores.
                    mCurrentKeyWord = (mProbablyList[position].t as? KeywordAssociationBean)?.keyword ?: ""
                    refreshResultData()
                    //更新历史记录
                    mSearchViewModel.updateHistoryList(mCurrentKeyWord, mCurrentGameId)
                }
            }
        }
    }

    private val mResultList = arrayListOf<GameAccountBean>()

    private val mResultAdapter by lazy {
        GameSearchResultAdapter(mResultList, { }).apply {
            setEmptyView(EmptyCommonView(this@GameSearchActivity).setUI(EmptyCommonView.Type.List))
            setUseEmpty(false)
        }
    }

    private fun getGameList() {

        // Each game's isSelect flag is reset, then at most one game is marked, so the shared
        // GameBean objects show a single selection.
        mGames = GameManage.getGames()

        //先清空选中状态
        for (everyGame in mGames) {
            everyGame.isSelect = false
        }

        // "0" means "no specific game". The first game is chosen and its id becomes
        // mCurrentGameId, which needs a non-empty list. Any other id is matched literally. With no
        // match, nothing is selected and the title is set to null.
        val tempName = if (mCurrentGameId != "0") {
            mGames.find {
                it.gameId == mCurrentGameId
            }
        } else {
            mCurrentGameId = mGames[0].gameId ?: ""
            mGames[0]
        }

        tempName?.isSelect = true

        binding.tvTitle.text = tempName?.name

    }

    /**
     * 从网络拉取数据
     */
    private fun getListDataFromNet() {
        val filterAccountInfo = filterDataViewModel.filterAccountInfo
        // Sends the request for page mPageNum with the current sort id, keyword and filter info.
        // The accounts arrive later through mGameAccountLD. Only the returned Int is used here.
        val result = mHomeViewModel.filterAccount(
            mCurrentGameId,
            mPageNum,
            mPagerSize,
            currentFilterSort.id.toString(),
            mCurrentKeyWord,
            bean = filterAccountInfo
        )
        // A result of 0 shows the filter hint in the normal color and hides the count. Any other
        // value, e.g. 3, recolors the hint text and icon and shows "3" in tvFilterSize.
        if (result == 0) {
            binding.tvFilterHint.setTextColor(ColorUtils.getColor(R.color.filterDataNormalTextColor))
            binding.imgFilterHint.setColorFilter(
                ColorUtils.getColor(R.color.filterDataNormalTextColor),
                PorterDuff.Mode.SRC_IN
            )
            binding.tvFilterSize.visibility = View.GONE
        } else {
            binding.tvFilterHint.setTextColor(ColorUtils.getColor(R.color.filterDataTextColor))
            binding.imgFilterHint.setColorFilter(
                ColorUtils.getColor(R.color.filterDataTextColor),
                PorterDuff.Mode.SRC_IN
            )
            binding.tvFilterSize.visibility = View.VISIBLE
            binding.tvFilterSize.text = result.toString()
        }

    }

    internal fun getSelectorData() {
        //获取筛选条件
        filterDataViewModel.getFilterSelector(mCurrentGameId)
        //清空筛选数据
        filterDataViewModel.rangeMap.clear()
    }

    private fun goSearch() {

        // Trimmed so that " abc " and "abc" give the same search and history entry. A blank input
        // stops here with a toast.
        mCurrentKeyWord = binding.etSearch.text.toString().trim()

        if (mCurrentKeyWord.isEmpty()) {
            ToastUtils.showShort("请输入搜索内容")
            return
        }

        //更新历史记录
        mSearchViewModel.updateHistoryList(mCurrentKeyWord, mCurrentGameId)
        //数据刷新开启
        refreshResultData()

    }

    override fun initialize() {

        // initUi must come before getGameList because it reads the game id from the intent. initVm
        // must come before the preview and selector requests so their results have observers.
        initUi()
        initRv()
        initRefresh()
        initVm()

        // mGames is lateinit and is assigned only here, so the game dialog, which reads it lazily,
        // must not be opened before this runs. It runs first, so that the requests below use the
        // first game's id when the intent gave "0".
        getGameList()
        getPreviewData()
        getSelectorData()
    }

    private fun initUi() {

        mCurrentGameId = intent.getStringExtra(KEY_INTENT_GAME_ID) ?: ""

        // Focusing the search box is deferred through mHandler rather than done inline.
        mHandler.post {
            binding.etSearch.isFocusable = true
            binding.etSearch.isFocusableInTouchMode = true
            binding.etSearch.requestFocus()
        }

        binding.ivCancel.setOnClickListener {
            finish()
        }

        binding.bSearch.setOnClickListener {
            goSearch()
        }

        //筛选游戏
        binding.llGameContent.setOnClickListener {
            KeyboardUtils.hideSoftInput(this)
            mSearchAllGameDialog.showDialog(binding.searchBarLayout)
        }

        //回到顶部
        binding.imgToTop.setOnClickListener {
            scrollToTop()
            showGoTop(false)
        }



        //关键词联想，输入防抖
        mEditPublishSubject = PublishSubject.create<String>()
        val mEditSubscribe = object : DisposableObserver<String>() {
            override fun onNext(word: String) {
                // Drops exactly one debounced word, the echo of refreshResultData's setText, then
                // clears the flag.
                if (mForbidOnce) {
                    mForbidOnce = false
                    return
                }
                mSearchViewModel.getKeywordAssociation(word, mCurrentGameId)
            }

            override fun onError(e: Throwable) {

            }

            override fun onComplete() {

            }
        }

        // Only the last text within a 250 ms quiet gap is requested. Typing "a", "ab", "abc"
        // quickly sends one request for "abc". Empty words are filtered out before onNext, so they
        // never consume mForbidOnce.
        mEditPublishSubject.debounce(250, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .filter { word -> word.isNotEmpty() }
            .observeOn(RxSchedulers.mainThread)
            .subscribe(mEditSubscribe)
        // Added to mCompositeDisposable so the subscription is disposed together with the base
        // activity's other subscriptions.
        mCompositeDisposable.add(mEditSubscribe)


        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Blank text returns to the preview state at once, without waiting for the
                // debounce.
                if (s.trim().isNotEmpty()) {
                    //发送输入内容
                    mEditPublishSubject.onNext(s.trim().toString())
                } else {
                    showPreviewContent()
                }
            }

            override fun afterTextChanged(s: Editable) {

            }
        })

        binding.etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                goSearch()
            }
            // Returns true for every editor action, so the IME never gets the default handling,
            // even for actions other than search.
            return@setOnEditorActionListener true
        }


        // Taps on slFilter within 500 ms are collapsed to one, so a double tap cannot add two
        // filter dialogs. The filter dialog reports changes back through filterChange.
        ClickUtils.applySingleDebouncing(binding.slFilter, 500L) {
            val fragment = AccountFilterDialogFragment.getInstance(mCurrentGameId)
            supportFragmentManager.beginTransaction().add(
                fragment,
                "javaClass"
            ).commitAllowingStateLoss()
        }

        binding.slSortType.setCallHandler {
            mAccountSortPop.showAsDropDown(binding.llFilterOperation, 0, 0, 1.0f)
        }

        binding.slFilterPlan.setCallHandler {
            mPlanFilterPop?.showAsDropDown(binding.llFilterOperation, 0, 0, 1.0f)
        }
    }

    private fun initRv() {

        //推荐热搜
        binding.mainRecycleView.apply {
            // Two-column grid. Each item gets 4 dp on both sides, so neighbors are 8 dp apart, and
            // gets 8 dp below it.
            layoutManager = GridLayoutManager(context, 2)
            adapter = mPreviewAdapter
            val spacing = getDp(8)
            val halfSpacing = getDp(4)
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    super.getItemOffsets(outRect, view, parent, state)
                    outRect.left = halfSpacing
                    outRect.right = halfSpacing
                    outRect.bottom = spacing
                }
            })

            // Only recommended-account rows (itemType 3) map to a GameAccountBean. The other
            // preview rows return null, so only those accounts are passed to the trace helper.
            mPreviewTraceHelper = TraceManager.addRecycleViewListener(this) { position ->
                mPreviewAdapter.data.safeGet(position)?.takeIf {
                    it.itemType == 3
                }?.let { it.t as GameAccountBean }
            }
        }

        // 猜你想搜
        binding.rvProbably.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = mProbablyAdapter
        }

        //游戏账号
        binding.recyclerView.apply {
            layoutManager = GridLayoutManager(context, 2)
            val spacing = getDp(8)
            val halfSpacing = getDp(4)
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    super.getItemOffsets(outRect, view, parent, state)
                    outRect.left = halfSpacing
                    outRect.right = halfSpacing
                    outRect.bottom = spacing
                }
            })

            //处理滚动事件
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // Checked only when scrolling stops. Past 600 dp of vertical offset, the
                        // back-to-top button slides in; otherwise it slides out.
                        if (recyclerView.computeVerticalScrollOffset() > getDp(600)) {
                            showGoTop(true)
                        } else {
                            showGoTop(false)
                        }
                    }
                }
            })
            adapter = mResultAdapter

            mTraceHelper = TraceManager.addRecycleViewListener(this) { position ->
                mResultAdapter.data.safeGet(position)
            }

        }
    }


    private fun initRefresh() {
        mRefreshLayout?.setOnRefreshListener {
            refreshResultData()
        }
        mRefreshLayout?.setOnLoadMoreListener {
            // Load-more advances the page before requesting it. Page 0 comes from a refresh, and
            // the first load-more asks for page 1.
            mPageNum++
            getListDataFromNet()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun initVm() {

        // The preview is rebuilt as a chain: history clears the list and adds its row, then
        // requests hot keywords. Hot keywords add their row and request recommended accounts.
        // Accounts add theirs and finally notify the adapter. Every history emission restarts the
        // whole chain.
        mSearchViewModel.mSearchHistoryListLD
            .observe(this) { strings: List<String>? ->
                mPreviewList.clear()
                // A null history list throws here. An empty one adds no history row but still
                // continues the chain.
                if (strings!!.isNotEmpty()) {
                    mPreviewList.add(
                        MultiItemEntityBean(
                            1,
                            2,
                            strings.toList()
                        )
                    )
                }
                mSearchViewModel.getHotKeywords(mCurrentGameId)
            }

        mSearchViewModel.mHotKeywords
            .observe(this) { keywordsBeanListAndMessageBean ->

                val keywordsList = keywordsBeanListAndMessageBean?.data
                if (!keywordsList.isNullOrEmpty()) {
                    mPreviewList.add(
                        MultiItemEntityBean(
                            2,
                            2,
                            keywordsList
                        )
                    )
                }
                mUserCenterViewModel.getRecommendAccounts(mCurrentGameId, "HG")
            }

        mUserCenterViewModel.mRecommendAccountsLD
            .observe(this) { gameAccountBeanMPListBean ->
                val list: List<GameAccountBean> =
                    gameAccountBeanMPListBean?.data ?: listOf()

                if (list.isNotEmpty()) {
                    // A full-width row (itemType 4, empty payload) is placed before the accounts
                    // only when at least one account exists.
                    mPreviewList.add(
                        MultiItemEntityBean(
                            4,
                            2,
                            ""
                        )
                    )
                }
                for (gameAccountBean in list) {
                    mPreviewList.add(
                        MultiItemEntityBean(
                            3,
                            1,
                            gameAccountBean
                        )
                    )
                }
                mPreviewAdapter.notifyDataSetChanged()
                mPreviewTraceHelper?.dealScrollEventDelayed(binding.mainRecycleView.layoutManager as GridLayoutManager)

                //是否开启空布局
                mPreviewAdapter.setUseEmpty(mPreviewList.isEmpty())
            }

        mSearchViewModel.mKeywordAssociations
            .observe(this) { keywordAssociationAndMessageBeanListAndMessageBean ->
                val searchKey = binding.etSearch.text.toString()
                // Only a successful response with non-null data replaces the association list.
                // Failures keep whatever list and state were shown.
                if (keywordAssociationAndMessageBeanListAndMessageBean?.isSuccess().nullAsFalse() &&
                    keywordAssociationAndMessageBeanListAndMessageBean != null
                ) {
                    val data =
                        keywordAssociationAndMessageBeanListAndMessageBean.data
                    if (data != null) {
                        mProbablyList.clear()

                        for (everyItem in data) {
                            // Each item stores the text currently in the box, which can differ
                            // from the word that was requested if typing continued.
                            everyItem.searchKey = searchKey
                            mProbablyList.add(
                                MultiItemEntityBean(1, everyItem)
                            )
                        }

                        mProbablyAdapter.notifyDataSetChanged()

                        if (mProbablyList.isEmpty()) {
                            showPreviewContent()
                        } else {
                            showProbablyContent()
                        }
                    }
                }

            }

        mHomeViewModel.mGameAccountLD.observe(this) { multiItemEntityBeans ->

            multiItemEntityBeans?.run {
                //过滤
                val gameBean = this.filter {
                    // Of the mixed home-card items, only those of the game-card type are kept and
                    // cast to GameAccountBean for the result grid.
                    it.itemType == HomeCardType.游戏卡片.ordinal
                }
                val gameAccountBeans = gameBean.map {
                    it.t as GameAccountBean
                }

                // Handled by the base class. The true argument and mPageNum decide whether the
                // rows replace or extend mResultList. A null response goes to the error handler
                // instead.
                handleRefreshLayoutWhenResponseSuccess(mResultAdapter, mResultList, gameAccountBeans, true)

                // Exposure tracing is skipped while a load-more is in progress.
                if (mRefreshLayout?.state != RefreshState.Loading) {
                    //处理曝光
                    mTraceHelper?.dealScrollEventDelayed(binding.recyclerView.layoutManager as GridLayoutManager)
                }
            } ?: handleRefreshLayoutWhenResponseError()

            mResultAdapter.setUseEmpty(mResultList.isEmpty())
        }

        // Any filter change from the dialog reruns the search from page 0.
        filterDataViewModel.filterChange.observe(this) {
            //数据刷新开启
            refreshResultData()
        }

    }

    internal fun getPreviewData() {
        mSearchViewModel.getSearchHistoryList(mCurrentGameId)
    }

    internal fun refreshResultData() {

        if (mCurrentKeyWord.isEmpty()) return

        mForbidOnce = true
        // Writing the keyword into the box fires onTextChanged. mForbidOnce, set just before,
        // makes the association stage skip that echo.
        binding.etSearch.setText(mCurrentKeyWord)
        // Puts the cursor at the end of the text. nullOr(0) falls back to 0 when the length is
        // null.
        binding.etSearch.setSelection(binding.etSearch.text?.length.nullOr(0))
        if (mCurrentKeyWord.isNotEmpty()) {
            KeyboardUtils.hideSoftInput(this)
        }

        // Every refresh restarts paging at page 0 and re-enables load-more.
        mPageNum = 0

        mRefreshLayout?.setNoMoreData(false)

        showResultContent()

        getListDataFromNet()

    }

    private fun showGoTop(show: Boolean) {
        with(binding.imgToTop) {
            clearAnimation()
            // Slides the button rather than hiding it. translationX 0 puts it in its layout
            // position, and 100 dp pushes it sideways out of view.
            animate()
                .setDuration(300)
                .translationX(
                    if (show) {
                        0f
                    } else {
                        getDp(100f)
                    }
                ).setInterpolator(DecelerateInterpolator()).start()
        }
    }

    private fun scrollToTop() {
        binding.recyclerView.scrollToPosition(0)
    }

    /**
     * 效果显示
     */
    private fun showPreviewContent() {
        // The preview list is what remains visible when both the association list and
        // flThirdContent are hidden.
        binding.rvProbably.visibility = View.GONE
        binding.flThirdContent.visibility = View.GONE
    }

    private fun showProbablyContent() {
        binding.rvProbably.visibility = View.VISIBLE
        binding.flThirdContent.visibility = View.GONE
    }

    private fun showResultContent() {
        binding.rvProbably.visibility = View.GONE
        // Shows flThirdContent and hides the association list.
        binding.flThirdContent.visibility = View.VISIBLE
    }

    companion object {

        private const val KEY_INTENT_GAME_ID = "gameId"

        /**
         * 进入游戏搜索页面
         * @param context 上下文
         * @param gameId 游戏id
         */
        fun startActivity(context: Context, gameId: String?) {
            val intent = Intent(context, GameSearchActivity::class.java)
                .apply {
                    // A null gameId is still put into the intent. initUi then reads it as "",
                    // which getGameList matches literally.
                    putExtra(KEY_INTENT_GAME_ID, gameId)
                }
            context.startActivity(intent)
        }

    }

}
