/*
 * Holds the data for the "mine" home page. Each of the two request methods runs one API call
 * through safeApiRequest and writes its result into a MutableLiveData field that the UI observes.
 * The two calls share no state, so they can be made in any order.
 */
package com.calmevel.zubajie.page.home

import androidx.lifecycle.MutableLiveData
import com.calmevel.zubajie.page.common.api.MainApiService
import com.calmevel.zubajie.page.home.bean.GameAccountBean
import com.calmevel.zubajie.page.user.bean.UserHomeDetailBean
import com.vallario.base.viewmodel.BaseViewModel
import com.vallario.network.expand.getDefaultApiService
import com.vallario.network.expand.safeApiRequest

class HomeMineFragmentViewModel : BaseViewModel() {
    private val apiService = getDefaultApiService(this, MainApiService::class.java)
    val userBaseInfo = MutableLiveData<UserHomeDetailBean>()
    val recommendAccount = MutableLiveData<List<GameAccountBean>>()

    fun getRecommendAccount_2(){
        safeApiRequest {
            setApi {
                apiService.getRecommendAccounts("","HR")
            }
            onSuccessEmptyData {
                // A null payload becomes an empty list, so observers of recommendAccount never get
                // null from this path.
                recommendAccount.value = it ?: ArrayList()
            }
        }
    }
    fun getUserBase() {
        safeApiRequest {
            setApi {
                apiService.getUserBase("")
            }
            onSuccess {
                userBaseInfo.value = it
            }
            // On failure the page status changes using the returned message, and userBaseInfo
            // keeps whatever value it had before.
            onFailed { msg, code ->
                changePageStatus(2, msg)
            }

        }
    }
}
