/*
 * Fetches one page of coupons through MainApiService inside safeApiRequest, using the inherited
 * pageSize. Both calls publish to the same couponData, so the observer cannot tell which source
 * answered. On failure, the page status changes to 2 with the message, and couponData is left
 * alone.
 */
package com.calmevel.zubajie.page.user.fragment

import androidx.lifecycle.MutableLiveData
import com.calmevel.zubajie.page.common.api.MainApiService
import com.calmevel.zubajie.page.order.bean.CouponBean
import com.vallario.base.viewmodel.BaseViewModel
import com.vallario.network.expand.getDefaultApiService
import com.vallario.network.expand.safeApiRequest

class UserCouponListFragmentViewModel : BaseViewModel() {
    private val apiService = getDefaultApiService(MainApiService::class.java)

    val couponData = MutableLiveData<List<CouponBean>>()

    /**
     * The status is passed to the API as given, so an empty string reaches the request unchanged.
     */
    fun getCouponHistory(pageNumber: Int, status: String?) {
        safeApiRequest {
            setApi {
                apiService.getCouponHistory(pageNumber, pageSize, status, -1)
            }
            onSuccess { couponData.value = it }
            onFailed { msg, code ->
                changePageStatus(2, msg)
            }
        }
    }

    fun getCouponList(pageNumber: Int, status: Int) {
        safeApiRequest {
            setApi {
                apiService.getCouponList(pageNumber, pageSize, status, -1)
            }
            // A null userDiamondCoupons becomes an empty list, so the observer still runs and ends
            // the refresh or load-more.
            onSuccess { couponData.value = it.userDiamondCoupons ?: arrayListOf() }
            onFailed { msg, code ->
                changePageStatus(2, msg)
            }
        }
    }

}
