/*
 * Loads home-screen data and publishes each result into its own LiveData for the page to observe.
 * Each repository-backed method subscribes to a stream from HomeRepo. On success it writes the
 * response or mapped data, and on error it writes null, so observers must read null as a failed
 * request. filterAccount turns filter arguments into a JSON query and hands it to the private
 * account fetch. That fetch maps every account into a list item keyed by card type.
 * getHomeCollectData instead goes through ApiRequest.safeApiRequest and the API service.
 */
package com.calmevel.zubajie.page.home

import androidx.lifecycle.MutableLiveData
import com.calmevel.httpmodule.ResponseBean
import com.calmevel.zubajie.base.RxViewModel
import com.calmevel.zubajie.base.autoDispose
import com.calmevel.zubajie.page.common.api.MainApiService
import com.calmevel.zubajie.page.common.bean.FilterAccountBean
import com.calmevel.zubajie.page.common.cbean.MultiItemEntityBean
import com.calmevel.zubajie.page.home.adapter.HomeCardType
import com.calmevel.zubajie.page.home.bean.CardSelectorBean
import com.calmevel.zubajie.page.home.bean.GameAccountBean
import com.calmevel.zubajie.page.home.bean.OrderNoticeBean
import com.calmevel.zubajie.page.home.bean.QuickLinkBean
import com.calmevel.zubajie.page.order.bean.NewCardV2Bean
import com.calmevel.zubajie.page.order.bean.OrderDetailBean
import com.google.gson.JsonObject
import com.vallario.network.expand.getDefaultApiService
import com.vallario.network.request.ApiRequest

class HomeViewModel : RxViewModel() {
    /**
     * Created on first use; every stream-based request below goes through this repository.
     */
    private val mHomeRepo by lazy { HomeRepo() }

    /**
     * Only getHomeCollectData calls this service directly.
     */
    internal val apiService = getDefaultApiService(MainApiService::class.java)

    /**
     * Holds the mapped account cards: an empty list when the server returns no data, null when the
     * request fails.
     */
    var mGameAccountLD: MutableLiveData<List<MultiItemEntityBean<Any>>?> =
        MutableLiveData<List<MultiItemEntityBean<Any>>?>()

    var mOrderCardLD: MutableLiveData<ResponseBean<List<OrderDetailBean>>?> =
        MutableLiveData<ResponseBean<List<OrderDetailBean>>?>()

    var mNewUserGift: MutableLiveData<ResponseBean<NewCardV2Bean>?> =
        MutableLiveData<ResponseBean<NewCardV2Bean>?>()

    var mOrderNoticeLD: MutableLiveData<ResponseBean<List<OrderNoticeBean>>?> =
        MutableLiveData<ResponseBean<List<OrderNoticeBean>>?>()

    var mQuickLinksLD: MutableLiveData<ResponseBean<List<QuickLinkBean>>?> =
        MutableLiveData<ResponseBean<List<QuickLinkBean>>?>()

    /**
     * Receives an empty list when the response has no data, and null only on a request error.
     */
    var mListSelectorsLD: MutableLiveData<List<CardSelectorBean>?> =
        MutableLiveData<List<CardSelectorBean>?>()

    /**
     * Set to null when the collect request succeeds with an empty body.
     */
    var homeCollectData: MutableLiveData<GameAccountBean?> = MutableLiveData()

    /**
     * Params come only from filterAccount, which decides which optional keys are present.
     */
    private fun getAccounts(params: JsonObject) {
        val accounts = mHomeRepo.getAccounts(params)
        accounts.subscribe({ o: ResponseBean<List<GameAccountBean>> ->
            val gameAccountBeans: List<GameAccountBean> = o.data ?: emptyList()
            //按 itemType 转换为列表卡片，未知类型按游戏卡片处理
            val transform: (GameAccountBean) -> MultiItemEntityBean<Any> = { t: GameAccountBean ->
                val type =
                    t.itemType ?: HomeCardType.游戏卡片.ordinal
                if (type == HomeCardType.游戏卡片.ordinal) {
                    MultiItemEntityBean(HomeCardType.游戏卡片.ordinal, t)
                } else if (type == HomeCardType.收藏卡片.ordinal) {
                    MultiItemEntityBean(HomeCardType.收藏卡片.ordinal, t)
                } else {
                    MultiItemEntityBean(HomeCardType.游戏卡片.ordinal, t)
                }
            }
            val result: List<MultiItemEntityBean<Any>> = gameAccountBeans.map(transform)
            mGameAccountLD.setValue(result)
        }, { e: Throwable? ->
            //请求错误
            mGameAccountLD.setValue(null)
        }).autoDispose(this)
    }

    /**
     * Returns bean.filterCount, or 0 without a bean, right away. The account list arrives later
     * through mGameAccountLD.
     */
    fun filterAccount(
        gameId: String,
        pageNum: Int,
        pageSize: Int,
        sortType: String,
        keyWord: String = "",
        quickLinkId: String = "",
        entry: Int = 0,
        sceneSource: String = "HG",
        bean: FilterAccountBean? = null,
    ): Int {
        val params = JsonObject()

        // These four keys are always sent, whatever the optional arguments hold.
        params.addProperty("gameId", gameId)
        params.addProperty("pageNum", pageNum)
        params.addProperty("pageSize", pageSize)
        params.addProperty("sceneSource", sceneSource)

        //添加首页入口参数
        if (entry == 1) {
            params.addProperty("entry", entry)
        }
        if (keyWord.isNotEmpty()) {
            params.addProperty("keyword", keyWord)
        }
        if (quickLinkId.isNotEmpty()) {
            params.addProperty("quickLinkId", quickLinkId)
        }
        // A selection that serializes to "{}" is skipped. Otherwise it is sent as a JSON string,
        // not as a nested object.
        if (bean != null && "{}" != bean.selectJson.toString()) {
            params.addProperty("queryJson", bean.selectJson?.toString() ?: "")
        }
        params.addProperty("sortType", sortType)

        getAccounts(params)
        // For example, a bean with filterCount 3 returns 3 even before any result arrives.
        return bean?.filterCount ?: 0;
    }


    fun getOrderCard() {
        val orderCard = mHomeRepo.getOrderCard()
        // The whole ResponseBean is passed through unchanged, so observers check its fields
        // themselves.
        orderCard.subscribe(
            { o: ResponseBean<List<OrderDetailBean>> -> mOrderCardLD.setValue(o) },
            { e: Throwable? -> mOrderCardLD.setValue(null) })
            .autoDispose(this)
    }

    fun getNewUserGift() {
    }

    fun getOrderNotice() {
        val orderNotice = mHomeRepo.getOrderNotice()
        orderNotice.subscribe({ mOrderNoticeLD.setValue(it) }, { mOrderNoticeLD.setValue(null) })
            .autoDispose(this)
    }

    fun listSelectors(gameId: String) {
        val vv = mHomeRepo.listSelectors(gameId)
        vv.subscribe({ t: ResponseBean<List<CardSelectorBean>> ->
            mListSelectorsLD.setValue(
                t.data ?: emptyList<CardSelectorBean>()
            )
        }, { e: Throwable? -> mListSelectorsLD.setValue(null) })
            .autoDispose(this)
    }

    fun quickLinks(gameId: String) {
        val vv = mHomeRepo.quickLinks(gameId)
        vv.subscribe({ mQuickLinksLD.setValue(it) }, { mQuickLinksLD.setValue(null) })
            .autoDispose(this)
    }

    fun getHomeCollectData(gameId: String) {
        // The block sets no failure handler, so on failure homeCollectData keeps its last value.
        ApiRequest.safeApiRequest<GameAccountBean> {
            setApi { apiService.getHomeCollectData(gameId) }
            onSuccess {
                homeCollectData.value = it
            }
            onSuccessEmpty {
                homeCollectData.value = null
            }
        }
    }
}
