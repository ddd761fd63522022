/*
 * Loads a page of foot-point game accounts into listData and deletes accounts by id through one
 * delete endpoint. Single deletes report the removed position through a fresh LiveData, while bulk
 * deletes call refreshPageData instead; both show a loading dialog and a success toast.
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

class UserFootPointFragmentViewModel : BaseViewModel() {

    private val apiService = getDefaultApiService(MainApiService::class.java)

    val listData = MutableLiveData<List<GameAccountBean>>()

    fun deleteUserFootPoint(position: Int, data: GameAccountBean): MutableLiveData<Int> {
        // A new LiveData is made for each call and is set only on success, so a caller observing
        // it removes the row only after the server confirms.
        val change = MutableLiveData<Int>()
        val params = JsonArray()
        params.add(data.id?.toInt() ?: 0)
        safeApiRequest {
            // This single-item overload calls deleteUserFootPoint, as the list overload does.
            setApi { apiService.deleteUserFootPoint(params) }
            onLoading { showLoading("正在删除") }
            onSuccessEmptyData {
                change.value = position
                ToastUtils.showShort("删除成功")
            }
            onHideLoading {
                dismissLoading()
            }
        }
        return change
    }

    fun deleteUserFootPoint(data: List<GameAccountBean?>) {
        val params = JsonArray()
        data.forEach {
            if (it != null) {
                // Null entries are skipped and null ids are sent as 0; an empty list still sends a
                // request with an empty array.
                params.add(it.id?.toInt() ?: 0)
            }
        }
        safeApiRequest {
            setApi { apiService.deleteUserFootPoint(params) }
            onLoading { showLoading("正在删除") }
            onSuccessEmptyData {
                refreshPageData()
                ToastUtils.showShort("删除成功")
            }
            onHideLoading {
                dismissLoading()
            }
        }
    }

    fun getUserFootPointList(pageNumber: Int) {
        safeApiRequest {
            setApi {
                apiService.footPointList(
                    pageNumber, pageSize,
                    status = "0",
                    buyStatus = "-1",
                    appType = -100
                )
            }
            onSuccess {
                // Each page replaces the whole list value rather than being appended to it.
                listData.value = it
            }
            // On failure, listData keeps its previous value and only the page status changes.
            onFailed { msg, _ ->
                changePageStatus(2, msg)
            }
        }
    }

}
