/*
 * Wraps three search endpoints of ApiService: hot keywords, keyword suggestions and a paged
 * account search. Each call gets the shared service through request, runs the network work on the
 * IO scheduler, delivers results on the main thread, and passes through liftHandleResult(true)
 * before the caller subscribes.
 */
package com.calmevel.zubajie.page.search.repo

import com.calmevel.httpmodule.HttpManager
import com.calmevel.httpmodule.ResponseBean
import com.calmevel.httpmodule.RxSchedulers
import com.calmevel.zubajie.page.common.api.ApiService
import com.calmevel.zubajie.page.home.bean.GameAccountBean
import com.calmevel.zubajie.page.search.bean.KeywordAssociationBean
import com.google.gson.JsonObject
import io.reactivex.Observable

class SearchRepo {
    fun getHotKeywords(gameId: String?): Observable<ResponseBean<List<String>>> = ApiService::class.java.request().getHotKeywords(
        gameId
    )
        .compose(RxSchedulers.io2main())
        .lift(RxSchedulers.liftHandleResult(true))

    fun getKeywordAssociation(gameId: String?, keyword: String): Observable<ResponseBean<List<KeywordAssociationBean>>> = ApiService::class.java.request().getKeywordAssociation(
        gameId,
        keyword
    )
        .compose(RxSchedulers.io2main())
        .lift(RxSchedulers.liftHandleResult(true))

    fun getSearchAccounts(gameId: String?, keyword: String, pageNum: Int, pageSize: Int): Observable<ResponseBean<List<GameAccountBean>>> =
        ApiService::class.java.request().getAccounts(JsonObject().apply {
            addProperty("keyword", keyword)
            addProperty("gameId", gameId)
            addProperty("pageNum", pageNum)
            addProperty("pageSize", pageSize)
        })
            .compose(RxSchedulers.io2main())
            .lift(RxSchedulers.liftHandleResult(true))

    // Returns the cached service, creating and caching it on first use
    private fun Class<ApiService>.request(): ApiService {
        // The cache is keyed by the Class object, so every caller asking for ApiService shares one
        // Retrofit-created instance.
        val cached = HttpManager.cacheMap[this]
        if (cached != null) return cached as ApiService
        val service = HttpManager.sRetrofit.create(this)
        HttpManager.cacheMap[this] = service as Any
        return service
    }
}
