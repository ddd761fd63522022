/*
 * Loads data for a home child screen: each method builds request parameters, calls MainApiService
 * through safeApiRequest and writes the result into a LiveData field for the view to observe.
 * Account results are wrapped as multi-item entities keyed by each account's itemType, while quick
 * links and the collect entry are stored as returned. Only the account request handles failure
 * here.
 */
package com.calmevel.zubajie.page.home

import androidx.lifecycle.MutableLiveData
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.calmevel.zubajie.page.common.api.MainApiService
import com.calmevel.zubajie.page.common.cbean.MultiItemEntityBean
import com.calmevel.zubajie.page.home.bean.GameAccountBean
import com.calmevel.zubajie.page.home.bean.QuickLinkBean
import com.google.gson.JsonObject
import com.vallario.base.viewmodel.BaseViewModel
import com.vallario.expand.safeGet
import com.vallario.network.expand.getDefaultApiService
import com.vallario.network.expand.safeApiRequest
import com.vallario.network.request.ApiRequest

class HomeChildFragmentViewModel : BaseViewModel() {

    private val apiService = getDefaultApiService(MainApiService::class.java)

    val quickLinksData = MutableLiveData<MutableList<QuickLinkBean>>()
    val accountData = MutableLiveData<MutableList<MultiItemEntityBean<GameAccountBean>>>()
    var homeCollectData = MutableLiveData<GameAccountBean>()

    /**
     * Returns true only when the adapter's first entry wraps a bean whose itemType is 1; a null
     * first entry, null t or null itemType all give false.
     */
    fun isExistCollectEntrance(adapter: BaseMultiItemQuickAdapter<MultiItemEntityBean<GameAccountBean>, *>): Boolean {
        val accountBeanSafeGet = adapter.data.safeGet(0)
        accountBeanSafeGet?.t?.let {
            it.itemType?.let { itemType ->
                if (itemType == 1) {
                    return true
                }
            }
        }
        return false
    }

    fun getAccountData(gameId: String?, pageNum: Int?, filterData: FilterDataViewModel) {
        val params = JsonObject().apply {
            addProperty("gameId", gameId)
            addProperty("pageNum", pageNum)
            addProperty("pageSize", getPageSize())
            addProperty("sceneSource", "HG")
            addProperty("entry", 0)
            val queryJson = filterData.filterAccountInfo.selectJson.toString()
            // An unset filter serializes to "{}", and in that case no queryJson key is sent at
            // all.
            if ("{}" != queryJson) {
                addProperty("queryJson", filterData.filterAccountInfo.selectJson.toString())
            }
            addProperty("sortType", filterData.filterSort.id.toString())
        }
        safeApiRequest<List<GameAccountBean>> {
            api = {
                apiService.getAccounts(params)
            }
            onSuccess { data ->
                accountData.value =
                    data.map { MultiItemEntityBean(it.itemType ?: 0, it) }.toMutableList()
            }
            // accountData is left untouched on failure, so observers keep the previous list while
            // the page shows status 2 with the message.
            onFailed { msg, _ ->
                changePageStatus(2, msg)
                resetRefreshStatus()
            }
        }
    }

    fun getQuickLinks(gameId: String?) {
        safeApiRequest<List<QuickLinkBean>> {
            // A null gameId is sent as an empty string.
            api = { apiService.quickLinks(gameId ?: "") }
            onSuccess { data ->
                quickLinksData.value = data.toMutableList()
            }
        }
    }

    fun refreshHomeCollect(gameId: String) {
        ApiRequest.safeApiRequest<GameAccountBean> {
            api = { apiService.getHomeCollectData(gameId) }
            // Whatever onSuccessEmptyData passes is written straight into homeCollectData.
            onSuccessEmptyData {
                homeCollectData.value = it
            }
        }
    }
}
