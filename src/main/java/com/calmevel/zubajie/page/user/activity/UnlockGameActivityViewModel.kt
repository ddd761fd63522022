/*
 * Looks up an order by a game code and publishes it through orderInfo for an observing screen.
 * unlockGame runs the API call inside safeApiRequest, which shows a loading message before the
 * call and dismisses it afterwards.
 */
package com.calmevel.zubajie.page.user.activity

import androidx.lifecycle.MutableLiveData

import com.calmevel.zubajie.page.common.api.MainApiService
import com.calmevel.zubajie.page.order.bean.OrderDetailBean
import com.vallario.base.viewmodel.BaseViewModel
import com.vallario.network.dsl.NetworkRequestDsl
import com.vallario.network.expand.getDefaultApiService
import com.vallario.network.expand.safeApiRequest

class UnlockGameActivityViewModel : BaseViewModel() {
    private val apiService: MainApiService = getDefaultApiService()
    val orderInfo = MutableLiveData<OrderDetailBean>()

    //游戏号解锁查询
    fun unlockGame(code: String) {
        safeApiRequest<OrderDetailBean> {
            setApi { apiService.unlockGame(code) }
            onLoading { showLoading("正在查询订单...") }
            onSuccess {
                // orderInfo is written only here, so an observer hears nothing unless a request
                // succeeds.
                orderInfo.value = it
            }
            onHideLoading { dismissLoading() }
        }
    }
}
