/*
 * Loads the game list and the order-card list from `MainApiService` and publishes each result
 * through its own `LiveData` for the home screen to observe. Both loaders go through
 * `safeApiRequest`: `setApi` supplies the call, `onSuccess` writes the result on the main thread.
 * Only `getGames` reports failure, by switching the page status to 2 with the error message.
 */
package com.calmevel.zubajie.page.home

import androidx.lifecycle.MutableLiveData
import com.calmevel.zubajie.page.common.api.MainApiService
import com.calmevel.zubajie.page.home.bean.GameBean
import com.calmevel.zubajie.page.order.bean.OrderDetailBean
import com.vallario.base.viewmodel.BaseViewModel
import com.vallario.network.expand.getDefaultApiService
import com.vallario.network.expand.safeApiRequest

class HomeFragmentViewModel : BaseViewModel() {
    private val apiService = getDefaultApiService(MainApiService::class.java)
    val gameListData = MutableLiveData<List<GameBean>>()
    val refreshData = MutableLiveData<GameBean>()
    val orderCarData = MutableLiveData<List<OrderDetailBean>>()

    fun getGames() {
        safeApiRequest<List<GameBean>> {
            setApi {
                // The `false` argument is passed unchanged on every call, so the list is always
                // requested the same way.
                apiService.gameList(false)
            }
            onSuccess {
                gameListData.value = it
            }
            onFailed { errorMsg, _ ->
                changePageStatus(2, errorMsg)
            }
        }
    }

    fun getOrderCar() {
        safeApiRequest<List<OrderDetailBean>> {
            setApi {
                apiService.getOrderCard()
            }
            onSuccess {
                // Publishes a fresh mutable copy, so observers never hold the list instance
                // returned by the API.
                orderCarData.value = it.toMutableList()
            }
        }
    }
}
