package com.calmevel.zubajie.page.common.api

import com.calmevel.common.network.ResponseBean
import com.calmevel.safety.check.bean.OrderParamsBean
import com.calmevel.zhwmodule.bean.OrderDetailInfoBean
import com.calmevel.zubajie.page.common.bean.AppThemeBean
import com.calmevel.zubajie.page.detail.bean.AccountDetailBean
import com.calmevel.zubajie.page.home.bean.GameAccountBean
import com.calmevel.zubajie.page.home.bean.GameBean
import com.calmevel.zubajie.page.home.bean.GameSelectorBean
import com.calmevel.zubajie.page.home.bean.QuickLinkBean
import com.calmevel.zubajie.page.home.bean.UserBehaviorInfoBean
import com.calmevel.zubajie.page.message.bean.MessageListBean
import com.calmevel.zubajie.page.message.bean.MessageTypeBean
import com.calmevel.zubajie.page.order.bean.ConfirmOrderBean
import com.calmevel.zubajie.page.order.bean.CouponBean
import com.calmevel.zubajie.page.order.bean.CouponResponseBean
import com.calmevel.zubajie.page.order.bean.OrderDetailBean
import com.calmevel.zubajie.page.user.bean.OpenVipPayResultBean
import com.calmevel.zubajie.page.user.bean.OpenVipPayTypeBean
import com.calmevel.zubajie.page.user.bean.UserHomeDetailBean
import com.calmevel.zubajie.page.wallet.bean.PayBean
import com.calmevel.zubajie.page.wallet.bean.RechargeBean
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The app server's coroutine API (ApiRequest.getDefaultApiService, and the same paths on the
 * "ZHW_HOST" host): suspend calls answering the {code, msg, data} envelope, run through
 * safeApiRequest.
 */
interface MainApiService {

    // ---- games, home page ----

    /** All games; onlyHot limits the list to the ones marked hot. */
    @GET("/api/game/gameList")
    suspend fun gameList(@Query("onlyHot") onlyHot: Boolean): ResponseBean<List<GameBean>>

    /** Games the logged-in user has rented before. */
    @GET("/api/game/getPlayedGame")
    suspend fun getPlayedGame(): ResponseBean<List<GameBean>>

    @GET("/api/game/gameFilterSelector")
    suspend fun gameGameFilterSelector(@Query("gameId") gameId: String): ResponseBean<GameSelectorBean>

    @GET("/api/game/quickLinks")
    suspend fun quickLinks(@Query("gameId") gameId: String): ResponseBean<List<QuickLinkBean>>

    /**
     * The filter goes as a JSON body on a POST, not as query parameters.
     */
    @POST("/api/account/getAccounts")
    suspend fun getAccounts(@Body body: JsonObject): ResponseBean<List<GameAccountBean>>

    /** The user's newest collected account of the game, or no data. */
    @GET("/api/user/getHomeCollectData")
    suspend fun getHomeCollectData(@Query("gameId") gameId: String): ResponseBean<GameAccountBean>

    /**
     * entrance is sent as a plain integer next to the dataId string.
     */
    @GET("/api/account/userBehaviorBroadcast")
    suspend fun userBehaviorBroadcast(
        @Query("dataId") dataId: String,
        @Query("entrance") entrance: Int,
    ): ResponseBean<UserBehaviorInfoBean>

    @GET("/api/order/getOrderCard")
    suspend fun getOrderCard(): ResponseBean<List<OrderDetailBean>>

    @GET("/api/common/getAppThemeConfig")
    suspend fun getAppThemeConfig(): ResponseBean<AppThemeBean>

    // ---- account detail ----

    @GET("/api/account/getAccountDetail")
    suspend fun getAccountDetail(
        @Query("accountId") accountId: String,
        @Query("channel") channel: String,
        @Query("source") source: Int,
    ): ResponseBean<AccountDetailBean>

    /** No data when the account can be rented; refused otherwise. */
    @GET("/api/account/checkAccountDetail")
    suspend fun checkAccountDetail(@Query("accountId") accountId: String): ResponseBean<Any>

    @GET("/api/account/recommendSameAccounts")
    suspend fun recommendSameAccounts(@Query("accountId") accountId: String): ResponseBean<List<GameAccountBean>>

    @GET("/api/account/getRecommendAccounts")
    suspend fun getRecommendAccounts(
        @Query("gameId") gameId: String,
        @Query("sceneSource") sceneSource: String,
    ): ResponseBean<List<GameAccountBean>>

    /**
     * Retrofit leaves a null gameType out of the query string.
     */
    @GET("/api/order/getOrderParams")
    suspend fun getOrderParams(@Query("gameType") gameType: Int?, @Query("type") type: Int): ResponseBean<OrderParamsBean>

    // ---- collections and foot points ----

    @POST("/api/user/setAccountCollect")
    suspend fun setAccountCollect(@Query("accountId") accountId: String): ResponseBean<Any>

    /** The body is a JSON array of numeric account ids. */
    @POST("/api/user/deleteUserCollect")
    suspend fun deleteUserCollect(@Body ids: JsonArray): ResponseBean<Any>

    /**
     * gameId is a string, while state and sort are ints.
     */
    @GET("/api/user/accountCollectList")
    suspend fun accountCollectList(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
        @Query("gameId") gameId: String,
        @Query("state") state: Int,
        @Query("sort") sort: Int,
    ): ResponseBean<List<GameAccountBean>>

    /** The body carries accountId and content. */
    @POST("/api/user/collectAccountRemark")
    suspend fun collectAccountRemark(@Body body: JsonObject): ResponseBean<Any>

    /**
     * status and buyStatus are sent as strings here, while appType is an int.
     */
    @GET("/api/user/footPointList")
    suspend fun footPointList(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
        @Query("status") status: String,
        @Query("buyStatus") buyStatus: String,
        @Query("appType") appType: Int,
    ): ResponseBean<List<GameAccountBean>>

    /** The body is a JSON array of numeric account ids. */
    @POST("/api/user/deleteUserFootPoint")
    suspend fun deleteUserFootPoint(@Body ids: JsonArray): ResponseBean<Any>

    // ---- user ----

    @GET("/api/user/getUserBase")
    suspend fun getUserBase(@Query("userId") userId: String): ResponseBean<UserHomeDetailBean>

    /** A route to the real-name page. */
    @GET("/api/user/realNameDetection")
    suspend fun realNameDetection(): ResponseBean<String>

    /**
     * This answers the CouponResponseBean wrapper, not a bare list as getCouponHistory does.
     */
    @GET("/api/user/getCouponList")
    suspend fun getCouponList(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
        @Query("status") status: Int,
        @Query("from") from: Int,
    ): ResponseBean<CouponResponseBean>

    /**
     * A null status is left out of the query. Unlike getCouponList, this answers a plain list
     * rather than CouponResponseBean.
     */
    @GET("/api/user/getCouponHistory")
    suspend fun getCouponHistory(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
        @Query("status") status: String?,
        @Query("from") from: Int,
    ): ResponseBean<List<CouponBean>>

    /**
     * memberConfigId is the Long that openVip's body repeats.
     */
    @GET("/api/user/openVipPayType")
    suspend fun openVipPayType(@Query("memberConfigId") memberConfigId: Long): ResponseBean<OpenVipPayTypeBean>

    /** The body carries memberConfigId, paymentType, deductionDiamond; answers unpaid. */
    @POST("/api/user/openVip")
    suspend fun openVip(@Body body: JsonObject): ResponseBean<OpenVipPayResultBean>

    // ---- orders ----

    @GET("/api/order/accountDetailForOrder")
    suspend fun accountDetailForOrder(
        @Query("accountId") accountId: String,
        @Query("relet") relet: Int,
    ): ResponseBean<AccountDetailBean>

    /**
     * The order fields go in a JSON body; the answer has the same shape as reletConfirmOrder's.
     */
    @POST("/api/order/confirmOrder")
    suspend fun confirmOrder(@Body body: JsonObject): ResponseBean<ConfirmOrderBean>

    /**
     * This takes a JSON body like confirmOrder and answers the same ConfirmOrderBean.
     */
    @POST("/api/order/reletConfirmOrder")
    suspend fun reletConfirmOrder(@Body body: JsonObject): ResponseBean<ConfirmOrderBean>

    @GET("/api/order/getOrderDetail")
    suspend fun getOrderDetail(@Query("orderNo") orderNo: String): ResponseBean<OrderDetailBean>

    /**
     * Its path is under /api/trade, and it answers the zhwmodule OrderDetailInfoBean keyed by
     * orderId, not OrderDetailBean keyed by orderNo.
     */
    @GET("/api/trade/order/orderView")
    suspend fun getZhwOrderDetail(@Query("orderId") orderId: String): ResponseBean<OrderDetailInfoBean>

    /** Ends the rental of the order. */
    @POST("/api/order/updateOrderInfo")
    suspend fun updateOrderInfo(@Query("orderId") orderId: String): ResponseBean<Any>

    /** A route to the refund page of the order. */
    @GET("/api/order/verifyBeforeRequestRefund")
    suspend fun verifyBeforeRequestRefund(@Query("orderNo") orderNo: String): ResponseBean<String>

    /**
     * code is sent as a query parameter even though this is a POST.
     */
    @POST("/api/order/unlockGame")
    suspend fun unlockGame(@Query("code") code: String): ResponseBean<OrderDetailBean>

    // ---- wallet ----

    @GET("/api/wallet/getDiamondGoods")
    suspend fun getDiamondGoods(@Query("type") type: Int): ResponseBean<RechargeBean>

    /** Creates a recharge; answers unpaid (payment happens in the pay SDK). */
    @POST("/api/wallet/walletPay")
    suspend fun walletPay(@Query("type") type: Int, @Query("money") money: Float): ResponseBean<PayBean>

    // ---- messages ----

    @GET("/api/message/getMessageType")
    suspend fun getMessageType(): ResponseBean<List<MessageTypeBean>>

    /**
     * sender is a Long, sent as its decimal form.
     */
    @GET("/api/message/getMsgList")
    suspend fun getMsgList(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
        @Query("sender") sender: Long,
        @Query("switchType") switchType: Int,
    ): ResponseBean<MessageListBean>

    /**
     * This POST takes no parameters or body.
     */
    @POST("/api/message/readAllMsg")
    suspend fun readAllMsg(): ResponseBean<Any>
}
