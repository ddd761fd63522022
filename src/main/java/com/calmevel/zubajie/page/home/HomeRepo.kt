/*
 * Wraps the app's ApiService endpoints for the home area, one method per endpoint. Each method
 * looks up the ApiService from HttpManager, calls the matching endpoint with its arguments
 * unchanged, applies the io2main transformer and then liftHandleResult, and hands back the
 * resulting Observable. The class keeps no fields, so calls share no state and may come in any
 * order. Nothing here subscribes, so any request starts only when the returned Observable is used.
 */
package com.calmevel.zubajie.page.home

import com.calmevel.httpmodule.HttpManager
import com.calmevel.httpmodule.ResponseBean
import com.calmevel.httpmodule.RxSchedulers
import com.calmevel.httpmodule.io2main
import com.calmevel.httpmodule.liftHandleResult
import com.calmevel.zubajie.page.common.api.ApiService
import com.calmevel.zubajie.page.home.bean.CardSelectorBean
import com.calmevel.zubajie.page.home.bean.FilterPlan
import com.calmevel.zubajie.page.home.bean.GameAccountBean
import com.calmevel.zubajie.page.home.bean.GameBannerBean
import com.calmevel.zubajie.page.home.bean.GameBean
import com.calmevel.zubajie.page.home.bean.GameSelectorBean
import com.calmevel.zubajie.page.home.bean.OrderNoticeBean
import com.calmevel.zubajie.page.home.bean.QuickLinkBean
import com.calmevel.zubajie.page.home.bean.UserBehaviorInfoBean
import com.calmevel.zubajie.page.order.bean.NewCardV2Bean
import com.calmevel.zubajie.page.order.bean.OrderDetailBean
import com.google.gson.JsonObject
import io.reactivex.Observable

/**
 * Stateless, so any instance behaves the same; the service is looked up again on every call rather
 * than cached in a field.
 */
class HomeRepo {

    /**
     * The io2main then liftHandleResult order is the same in every method here; keep it when
     * adding endpoints so all results are shaped alike.
     */
    fun customSelector(gameId: String): Observable<ResponseBean<List<FilterPlan>>> {
        return HttpManager.service<ApiService>(ApiService::class.java).customSelector(gameId)
            .io2main().liftHandleResult()
    }

    fun gameList(): Observable<ResponseBean<List<GameBean>>> {
        return HttpManager.service<ApiService>(ApiService::class.java).gameList().io2main()
            .liftHandleResult()
    }

    fun gameSelector(gameId: String): Observable<ResponseBean<GameSelectorBean>> {
        return HttpManager.service<ApiService>(ApiService::class.java).gameSelector(gameId).io2main().liftHandleResult()
    }

    /**
     * The JsonObject body is passed through as is, so the caller must build every request field
     * itself.
     */
    fun getAccounts(body: JsonObject): Observable<ResponseBean<MutableList<GameAccountBean>>> {
        return HttpManager.service<ApiService>(ApiService::class.java).getAccounts(body).io2main()
            .liftHandleResult()
    }

    /**
     * Both bid and index go straight to the endpoint with no checks or defaults.
     */
    fun getBroadcastList(bid: String, index: Int):
            Observable<ResponseBean<UserBehaviorInfoBean>> {
        return HttpManager.service<ApiService>(ApiService::class.java)
            .getBroadcastList(bid, index).io2main().liftHandleResult()
    }

    fun getGameBannerList(gameId: String): Observable<ResponseBean<List<GameBannerBean>>> {
        return HttpManager.service<ApiService>(ApiService::class.java).getGameBannerList(gameId).io2main().liftHandleResult()
    }

    fun getNewUserGift(): Observable<ResponseBean<NewCardV2Bean>> {
        return HttpManager.service<ApiService>(ApiService::class.java).getNewUserGift()
            .io2main().liftHandleResult()
    }

    fun getOrderCard(): Observable<ResponseBean<List<OrderDetailBean>>> {
        return HttpManager.service<ApiService>(ApiService::class.java).getOrderCard()
            .io2main().liftHandleResult()
    }

    /**
     * Like getAccounts and quickLinks, this returns a MutableList, so callers can change the
     * received list in place; the other list endpoints return read-only List.
     */
    fun getOrderNotice(): Observable<ResponseBean<MutableList<OrderNoticeBean>>> {
        return HttpManager.service<ApiService>(ApiService::class.java).getOrderNotice()
            .io2main().liftHandleResult()
    }

    fun listSelectors(gameId: String): Observable<ResponseBean<List<CardSelectorBean>>> {
        return HttpManager.service<ApiService>(ApiService::class.java).listSelectors(gameId)
            .io2main().liftHandleResult()
    }

    fun quickLinks(gameId: String): Observable<ResponseBean<MutableList<QuickLinkBean>>> {
        return HttpManager.service<ApiService>(ApiService::class.java).quickLinks(gameId)
            .io2main().liftHandleResult()
    }

}
