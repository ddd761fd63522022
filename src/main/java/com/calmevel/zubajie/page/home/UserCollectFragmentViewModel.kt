/*
 * Backs a list of collected accounts. getListData fetches one page into accountCollectList. Both
 * delete methods send numeric ids through the same deleteUserCollect request. Bulk deletion
 * reloads the page through refreshPageData, while single deletion reports the removed row's
 * position through a new LiveData, so the caller can update only that row.
 */
package com.calmevel.zubajie.page.home

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ToastUtils
import com.calmevel.zubajie.page.common.api.MainApiService
import com.calmevel.zubajie.page.home.bean.GameAccountBean
import com.google.gson.JsonArray
import com.vallario.base.viewmodel.BaseViewModel
import com.vallario.network.expand.getDefaultApiService
import com.vallario.network.expand.safeApiRequest

class UserCollectFragmentViewModel : BaseViewModel() {
    private val apiService: MainApiService = getDefaultApiService(MainApiService::class.java)

    val accountCollectList = MutableLiveData<List<GameAccountBean>>()

    /**
     * A null entry or a null id is sent as 0 rather than skipped, so the array always has one
     * element for each entry of data.
     */
    fun deleteUserCollect(data : List<GameAccountBean?>){
        val idsJsonArray = JsonArray()
        data.forEach {
            idsJsonArray.add(it?.id?.toInt() ?: 0)
        }
        safeApiRequest<Any> {
            api = {
                apiService.deleteUserCollect(
                    idsJsonArray
                )
            }
            onLoading {
                showLoading("正在取消收藏")
            }
            onSuccessEmptyData {
                refreshPageData()
                ToastUtils.showShort("取消成功")
            }
            onHideLoading {
                dismissLoading()
            }
        }
    }

    /**
     * Each call returns a new LiveData that gets a value only when the request succeeds. The
     * caller must observe that returned instance to learn which position was removed.
     */
    fun deleteUserCollectSingle(position :Int,data : GameAccountBean):MutableLiveData<Int>{
        val resultLiveData = MutableLiveData<Int>()
        val idsJsonArray = JsonArray()
        idsJsonArray.add(data.id?.toInt() ?: 0)
        safeApiRequest<Any> {
            api = {
                apiService.deleteUserCollect(
                    idsJsonArray
                )
            }
            onLoading {
                showLoading("正在取消收藏")
            }
            onSuccessEmptyData {
                resultLiveData.value = position
                ToastUtils.showShort("取消成功")
            }
            onHideLoading {
                dismissLoading()
            }
        }
        return resultLiveData
    }

    fun getListData(pageNum: Int) {
        safeApiRequest<List<GameAccountBean>> {
            api = {
                apiService.accountCollectList(
                    pageNum,
                    getPageSize(),
                    "-1",
                    -100,
                    0
                )
            }
            onSuccess {
                // Each fetched page replaces the previous value, so observers receive only the
                // page just loaded, not an accumulated list.
                accountCollectList.value = it.toMutableList()
            }
            onFailed { message, _ ->
                changePageStatus(2, message)
            }
        }
    }
}
