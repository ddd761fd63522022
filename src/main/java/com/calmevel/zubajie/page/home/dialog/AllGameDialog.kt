/*
 * A full-screen popup that loads the game list, plus the user's played games when they have an
 * identity, before it appears. It shows them in three four-column grids that do not scroll
 * themselves, filters the loaded games by name as the user types, and passes a tapped game to the
 * caller's callback. showDialog is the entry point: it fills the adapters through getAllGames and
 * builds and shows the popup only in that request's completion. handlerSearch reacts to typing and
 * calls updateDisplay to switch between the browsing sections and the search results.
 */
package com.calmevel.zubajie.page.home.dialog

import popup.PopupFactory
import android.content.Context
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.ddxf.c.zhzx.R
import com.calmevel.common.user.UserManager
import com.calmevel.zubajie.databinding.DialogAllGamesBinding
import com.calmevel.zubajie.page.common.api.MainApiService
import com.calmevel.zubajie.page.common.widget.EmptyCommonView
import com.calmevel.zubajie.page.home.adapter.SwitchGameAdapter
import com.calmevel.zubajie.page.home.bean.GameBean
import com.fondesa.recyclerviewdivider.DividerDecoration
import com.lxj.xpopup.impl.FullScreenPopupView
import com.vallario.base.activity.BaseActivity
import com.vallario.expand.addTextChangeCallback
import com.vallario.expand.getDp
import com.vallario.expand.safetyExecute
import com.vallario.network.request.ApiRequest
import com.chad.library.adapter.base.listener.OnItemClickListener as ItemClickListener

/**
 * callback receives the GameBean tapped in any of the three grids, because this class is the item
 * click listener for all three adapters.
 */
class AllGameDialog(context: Context, val callback: (GameBean) -> Unit) :
    FullScreenPopupView(context),
    ItemClickListener {

    private val mainApiService: MainApiService =
        ApiRequest.getDefaultApiService(MainApiService::class.java)

    /**
     * Lazy because popupImplView exists only after the popup inflates getImplLayoutId's layout, so
     * the first access must wait until onCreate.
     */
    private val viewBinding by lazy { DialogAllGamesBinding.bind(popupImplView) }

    /**
     * Three adapters of one type: played games, all games, and search results. searchAdapter only
     * ever holds a filtered subset of gamesAdapter's data.
     */
    private val havePlayedAdapter by lazy { SwitchGameAdapter() }
    private val gamesAdapter by lazy { SwitchGameAdapter() }
    private val searchAdapter by lazy { SwitchGameAdapter() }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_all_games
    }

    override fun onCreate() {
        super.onCreate()
        initRecyclerView()
        handlerSearch()
    }

    private fun initRecyclerView() {
        // Each grid has its vertical scrolling turned off; with 4 spans, 10 games fill 3 rows.
        viewBinding.havePlayedData.layoutManager = object : GridLayoutManager(context, 4) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        viewBinding.gamesData.layoutManager = object : GridLayoutManager(context, 4) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        viewBinding.searchData.layoutManager = object : GridLayoutManager(context, 4) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        // A single 16dp space decoration is built once and added to all three lists.
        DividerDecoration.builder(context).asSpace().size(getDp(16))
            .build()
            .let {
                it.addTo(viewBinding.havePlayedData)
                it.addTo(viewBinding.gamesData)
                it.addTo(viewBinding.searchData)
            }
        viewBinding.havePlayedData.adapter = havePlayedAdapter
        viewBinding.gamesData.adapter = gamesAdapter
        viewBinding.searchData.adapter = searchAdapter
        havePlayedAdapter.setOnItemClickListener(this)
        gamesAdapter.setOnItemClickListener(this)
        searchAdapter.setOnItemClickListener(this)
        viewBinding.backHome.setOnClickListener {
            dismiss()
        }
        viewBinding.cleanInput.setOnClickListener {
            viewBinding.inputSearch.setText("")
        }
        // The played section's visibility is decided from the data already in havePlayedAdapter,
        // which getAllGames sets before showDialog shows the popup.
        viewBinding.havePlayed.visibility = if (havePlayedAdapter.data.size > 0) View.VISIBLE else View.GONE
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        safetyExecute {
            // The item is cast with as?, so an entry that is not a GameBean is ignored.
            // dismissWith runs the callback once the popup has finished closing.
            val data = adapter.data[position] as? GameBean
            data?.let {
                dismissWith { callback.invoke(it) }
            }
        }
    }

    /**
     * 获取所有游戏
     */
    private fun getAllGames(onComplete: () -> Unit) {
        // Data path: the gameList(true) result goes through onCustomHandler, which may also await
        // getPlayedGame and returns a Pair. onCustomHandlerComplete then unpacks that Pair into
        // both adapters and calls onComplete.
        ApiRequest.safeApiRequest<List<GameBean>> {
            setApi {
                mainApiService.gameList(true)
            }
            onLoading {
                (context as? BaseActivity<*, *>)?.showLoading()
            }
            onCustomHandler { list ->
                val havePlayedList = ArrayList<GameBean>()

                // For a user with no identity the played list stays empty, so the played section
                // stays hidden.
                if (!UserManager.isNoIdentity()) {
                    val result = ApiRequest.safeApiRequestAwait<List<GameBean>> {
                        mainApiService.getPlayedGame()
                    }
                    // A null result from the awaited call leaves havePlayedList empty, and the
                    // game list still loads.
                    result?.let {
                        havePlayedList.addAll(it)
                    }
                }

                Pair(list, havePlayedList)
            }
            onSuccess { result ->
                gamesAdapter.setNewInstance(result.toMutableList())
            }
            // The handler's result arrives untyped, so each half of the Pair is cast with as?. If
            // a half is not a List, that adapter keeps its current data.
            onCustomHandlerComplete {
                (it as? Pair<*, *>)?.let { pair ->
                    (pair.first as? List<GameBean>)?.let {
                        gamesAdapter.setNewInstance(it.toMutableList())
                    }
                    (pair.second as? List<GameBean>)?.let {
                        havePlayedAdapter.setNewInstance(it.toMutableList())
                    }
                }
                // onComplete is called only here, so the popup appears only after both lists have
                // been handed to their adapters.
                onComplete.invoke()
            }
            onFailed { _, _ ->
                gamesAdapter.setEmptyView(EmptyCommonView(context).setUI(EmptyCommonView.Type.Home))
            }
            onHideLoading {
                (context as? BaseActivity<*, *>)?.dismissLoading()
            }
        }
    }

    private fun getPlayedGames() {
        ApiRequest.safeApiRequest<List<GameBean>> {
            setApi {
                mainApiService.getPlayedGame()
            }
            onSuccess {
                if (isShow) {
                    viewBinding.havePlayed.visibility = if (it.isNotEmpty()) View.VISIBLE else View.GONE
                    havePlayedAdapter.setNewInstance(it.toMutableList())
                }
            }
        }
    }

    private fun handlerSearch() {
        viewBinding.inputSearch.addTextChangeCallback { key ->
            if (!TextUtils.isEmpty(key)) {
                // The match is a case-sensitive substring check, and games with a null name never
                // match: the key "ar" matches "Kart" but not "AR Run".
                val filteredList = gamesAdapter.data.filter { it.name?.contains(key ?: "") == true }
                searchAdapter.setNewInstance(filteredList.toMutableList())
                searchAdapter.updateKeyword(key)
                viewBinding.cleanInput.visibility = View.VISIBLE
                // This runs after searchAdapter has its new data, so the empty view reflects the
                // current results.
                updateDisplay(true)
            } else {
                updateDisplay(false)
                viewBinding.cleanInput.visibility = View.GONE
            }
        }
    }

    /**
     * 控制显示和隐藏的逻辑
     * @param isSearching 是否正在搜索
     */
    private fun updateDisplay(isSearching: Boolean) {
        if (isSearching) {
            viewBinding.havePlayed.visibility = View.GONE
            viewBinding.games.visibility = View.GONE
            // While searching, exactly one of the results grid and emptyView is visible, depending
            // on whether any game matched.
            viewBinding.search.visibility = if (searchAdapter.data.size > 0) View.VISIBLE else View.GONE
            viewBinding.emptyView.visibility = if (searchAdapter.data.isEmpty()) View.VISIBLE else View.GONE
        } else {
            // When the search is cleared, each browsing section shows again only if its adapter
            // has data.
            viewBinding.havePlayed.visibility = if (havePlayedAdapter.data.size > 0) View.VISIBLE else View.GONE
            viewBinding.games.visibility = if (gamesAdapter.data.size > 0) View.VISIBLE else View.GONE
            viewBinding.search.visibility = View.GONE
            viewBinding.emptyView.visibility = View.GONE
        }
    }

    /**
     * The popup is shown only after getAllGames reaches its completion step. isDestroyOnDismiss
     * means a closed popup is not reused.
     */
    fun showDialog() {
        getAllGames {
            PopupFactory.Builder(context)
                .dismissOnTouchOutside(true)
                .hasShadowBg(false)
                .isDestroyOnDismiss(true)
                .navigationBarColor(ContextCompat.getColor(context, R.color.white))
                .asCustom(this@AllGameDialog)
                .show()
        }
    }
}
