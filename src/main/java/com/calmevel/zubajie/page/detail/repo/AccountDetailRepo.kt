/*
 * Wraps the ApiService account-detail endpoints so that each public method returns an Observable
 * already passed through the same two RxSchedulers steps: compose(io2main), then
 * lift(liftHandleResult(true)). Every method first gets the service through apiService. That
 * instance is shared with any other user of HttpManager.cacheMap, so the methods need no call
 * order.
 */
package com.calmevel.zubajie.page.detail.repo

import com.calmevel.httpmodule.HttpManager
import com.calmevel.httpmodule.ResponseBean
import com.calmevel.httpmodule.RxSchedulers
import com.calmevel.zubajie.page.common.api.ApiService
import com.calmevel.zubajie.page.detail.bean.AccountDetailBean
import com.calmevel.zubajie.page.detail.bean.CommonPropDetailBean
import com.calmevel.zubajie.page.detail.bean.MOBAPropDetailBean
import com.calmevel.zubajie.page.home.bean.GameAccountBean
import com.google.gson.JsonArray
import io.reactivex.Observable

class AccountDetailRepo {

    // Reuses the ApiService instance cached in HttpManager, creating and caching it on first use
    private fun apiService(): ApiService {
        // The map is keyed by the interface's Class object and its values are untyped, which is
        // why the hit is cast.
        val cached = HttpManager.cacheMap[ApiService::class.java]
        if (cached != null) return cached as ApiService
        val service = HttpManager.sRetrofit.create(ApiService::class.java)
        HttpManager.cacheMap[ApiService::class.java] = service
        return service
    }

    /**
     * Each call builds a new request Observable, so every subscriber gets its own request for that
     * account id.
     */
    fun getAccountDetail(accountId: String): Observable<ResponseBean<AccountDetailBean>> =
        apiService().getAccountDetail(accountId)
            .compose(RxSchedulers.io2main())
            .lift(RxSchedulers.liftHandleResult(true))

    fun recommendSameAccounts(accountId: String): Observable<ResponseBean<List<GameAccountBean>>> =
        apiService().recommendSameAccounts(accountId)
            .compose(RxSchedulers.io2main())
            .lift(RxSchedulers.liftHandleResult(true))

    fun commonPropDetail(accountId: String): Observable<ResponseBean<CommonPropDetailBean>> =
        apiService().commonPropDetail(accountId)
            .compose(RxSchedulers.io2main())
            .lift(RxSchedulers.liftHandleResult(true))

    fun wzHeroDetail(accountId: String): Observable<ResponseBean<MOBAPropDetailBean>> =
        apiService().wzHeroDetail(accountId)
            .compose(RxSchedulers.io2main())
            .lift(RxSchedulers.liftHandleResult(true))

    fun wzPropDetail(accountId: String): Observable<ResponseBean<MOBAPropDetailBean>> =
        apiService().wzPropDetail(accountId)
            .compose(RxSchedulers.io2main())
            .lift(RxSchedulers.liftHandleResult(true))

    /**
     * The if/else is one expression, so the scheduler and result steps apply to whichever branch
     * runs. True sends the id as given, and false removes it through an endpoint that takes a JSON
     * array of ids.
     */
    fun setAccountCollect(accountId: String, isCollect: Boolean): Observable<ResponseBean<Void>> = if (isCollect) {
        apiService().setAccountCollect(accountId)
    } else {
        // The id must parse as an Int, so "123" becomes [123], while "12a" throws
        // NumberFormatException before any request is built.
        apiService().deleteUserCollect(JsonArray().apply { add(accountId.toInt()) })
    }.compose(RxSchedulers.io2main()).lift(RxSchedulers.liftHandleResult(true))
}
