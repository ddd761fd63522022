/*
 * Home screen that shows one pager page per game, with a vertical order card strip above it. The
 * game list from the view model fills gameData, and the saved "lastSelectGameId" picks the
 * starting page. A game can be selected by swiping a page, by the game type view's switch
 * callback, or by an EventBus SelectGameEvent passed on to that view. currentGameData follows the
 * shown game. Pull-to-refresh, a login change or a new order sends that game to refreshData and
 * reloads the order cards.
 */
package com.calmevel.zubajie.page.home

import com.scwang.smart.refresh.layout.api.RefreshLayout
import org.greenrobot.eventbus.Subscribe
import android.annotation.SuppressLint
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.SPUtils
import com.calmevel.zubajie.databinding.FragmentHomeBinding
import com.calmevel.zubajie.extension.homeSize
import com.calmevel.zubajie.global.GlobalLiveData
import com.calmevel.zubajie.page.common.cbean.MultiItemEntityBean
import com.calmevel.zubajie.page.common.cbean.SelectGameEvent
import com.calmevel.zubajie.page.home.adapter.HomeOrderInfoAdapter
import com.calmevel.zubajie.page.home.adapter.HomeViewPagerAdapter
import com.calmevel.zubajie.page.home.bean.GameBean
import com.calmevel.zubajie.page.home.widget.GameTypeView
import com.vallario.base.fragment.BaseFragment
import com.vallario.expand.getDp
import com.vallario.expand.safeGet
import com.vallario.expand.safetyExecute
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import org.greenrobot.eventbus.ThreadMode

class HomeFragment : BaseFragment<HomeFragmentViewModel, FragmentHomeBinding>(), GameTypeView.OnGameSwitchChangeListener,
    OnRefreshListener {
    /**
     * The pager adapter gets this same list instance in initData, so it is changed in place and
     * each change is followed by a notify call rather than a new list.
     */
    private var gameData = ArrayList<GameBean>()
    private var currentGameData: GameBean? = null
    /**
     * Page cap: once gameData holds this many games, a newly selected game overwrites the last
     * slot instead of being appended.
     */
    private var homeMaxSize = 10
    private var adapter: HomeViewPagerAdapter? = null
    /**
     * Built on first use; its end callback asks HomeViewModel, not getViewModel(), for more order
     * cards.
     */
    private val orderCardAdapter by lazy {
        val temp = HomeOrderInfoAdapter()
        temp.setEndCallback {
            mHomeViewModel.getOrderCard()
        }
        temp
    }

    internal val mHomeViewModel by lazy {
        ViewModelProvider(this).get(HomeViewModel::class.java)
    }

    override fun defaultPageStatus(): Int {
        return 1
    }

    override fun onRetry() {
        switchPageStatus(1)
        getViewModel().getGames()
    }

    /**
     * Returns the first index whose gameId matches, else 0; with ids A, B, C, a lookup of D gives
     * 0.
     */
    private fun gameId2Index(gameId: String): Int {
        gameData.forEachIndexed { index, s ->
            if (s.gameId == gameId) {
                return index
            }
        }
        return 0
    }

    /**
     * A null bean does nothing. A game already in the list only moves the pager. With 10 games and
     * homeMaxSize 10, a new game replaces index 9. With 4 games, it is added at index 4.
     */
    private fun handlerSelectGame(bean: GameBean?) {
        bean?.let {
            if (gameData.contains(bean)) {
                val index = gameData.indexOf(bean)
                viewBinding.viewPager.currentItem = index
                currentGameData = gameData.safeGet(index)
            } else {
                // When the list is full, the last slot is replaced by the selected game
                if (gameData.size >= homeMaxSize) {
                    val index = homeMaxSize - 1
                    gameData[index] = bean
                    currentGameData = bean
                    adapter?.notifyItemChanged(index)
                    viewBinding.viewPager.currentItem = index
                } else {
                    val index = gameData.size
                    gameData.add(bean)
                    currentGameData = bean
                    adapter?.notifyItemInserted(index)
                    viewBinding.viewPager.currentItem = index
                }
            }
            // The game type view gets the updated list after each of the three cases.
            viewBinding.gameTypeHomeView.selectDataChange(gameData)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun initChildFragment(result: List<GameBean>) {
        gameData.clear()
        gameData.addAll(result)
        // The whole list was replaced, so a full reset is used instead of item-level
        // notifications.
        adapter?.notifyDataSetChanged()
        val gameId = SPUtils.getInstance().getString("lastSelectGameId")
        // false jumps to the page without the smooth scroll animation.
        viewBinding.viewPager.setCurrentItem(gameId2Index(gameId), false)
        // Both the pager position and currentGameData come from the same gameId2Index lookup. An
        // unknown or empty saved id maps to index 0, and an empty result list leaves it null.
        currentGameData = gameData.safeGet(gameId2Index(gameId))
        viewBinding.homeHeaderView.setGameId(currentGameData?.gameId ?: "")
    }

    override fun initData() {
        viewBinding.refreshLayout.setOnRefreshListener(this)
        viewBinding.refreshLayout.setEnableLoadMore(false)
        viewBinding.viewPager.offscreenPageLimit = 1
        viewBinding.gameTypeHomeView.setOnGameSwitchChangeListener(this)
        adapter = HomeViewPagerAdapter(requireActivity(), gameData)
        viewBinding.viewPager.adapter = adapter
        viewBinding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Swipes and programmatic jumps both land here, so the game type view and header
                // stay in step with the shown page.
                currentGameData = gameData[position]
                viewBinding.gameTypeHomeView.saveCurrentSelectGame(gameData.safeGet(position))
                viewBinding.gameTypeHomeView.selectGame(position)
                viewBinding.homeHeaderView.setGameId(currentGameData?.gameId ?: "")
            }
        })
        viewBinding.orderCard.apply {
            setIndicator(null)
            setAdapter(orderCardAdapter)
            setAutoPlay(true)
            setAutoTurningTime(3000)
            setOrientation(ViewPager2.ORIENTATION_VERTICAL)
        }
        // With swiping disabled, the cards only move by auto-turning every 3000 ms.
        viewBinding.orderCard.viewPager2?.isUserInputEnabled = false
    }

    override fun lazyInit() {
        getViewModel().getGames()
        // The games and order cards are requested together on the first lazy load.
        getViewModel().getOrderCar()
    }

    override fun createdObserve() {
        getViewModel().gameListData.observe(this) {
            switchPageSucceedStatus()
            viewBinding.gameTypeHomeView.init(it)
            this.initChildFragment(it)

        }

        getViewModel().orderCarData.observe(this) {
            if (it.isNotEmpty()) {
                // Non-empty and empty lists size the strip differently; the empty case passes 0 as
                // the second size argument.
                viewBinding.orderCard.homeSize(getDp(344), getDp(68), getDp(4), getDp(10))
            } else {
                viewBinding.orderCard.homeSize(getDp(344), 0)
            }
            // orderStatus 1 maps to item type 1 and any other status to type 0, so the adapter can
            // choose a layout for each type.
            val datas = it.map { bean ->
                if (bean.orderStatus == 1) {
                    MultiItemEntityBean(1, bean)
                } else {
                    MultiItemEntityBean(0, bean)
                }
            }.toMutableList()
            orderCardAdapter.setNewInstance(datas)
        }
        GlobalLiveData.loginStatusChange.observe(this) {
            onRefreshPageData()
        }
        GlobalLiveData.createOrderEvent.observe(this) {
            onRefreshPageData()
        }
    }

    override fun onGameSwitchChange(bean: GameBean?) {
        handlerSelectGame(bean)
    }

    /**
     * Pull-to-refresh, login changes and order creation all end here.
     */
    override fun onRefreshPageData() {
        getViewModel().getOrderCar()
        refreshChildFragment()
    }

    private fun refreshChildFragment() {
        // Observers of refreshData receive the shown game, or null if no games have loaded yet.
        getViewModel().refreshData.value = currentGameData
    }

    override fun isEnableEventBus() = true

    fun expandAppBarLayout() {
        viewBinding.appBarLayout.setExpanded(true, true)
    }

    companion object {
        fun newInstance(): HomeFragment {
            return HomeFragment()
        }
    }

    /**
     * The event is delivered on the main thread, and safetyExecute wraps the view access.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGameSelected(bean: SelectGameEvent?) {
        safetyExecute {
            viewBinding.gameTypeHomeView.gameTypeView.selectByEvent(bean?.data)
        }
    }

    /**
     * The refresh spinner is not stopped here; it keeps running until finishRefresh is called.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        onRefreshPageData()
    }

    fun finishRefresh() {
        viewBinding.refreshLayout.finishRefresh()
    }

    fun setEnableRefresh(enable: Boolean){
        safetyExecute {
            viewBinding.refreshLayout.setEnableRefresh(enable)
        }
    }
}
