package com.calmevel.zubajie.page.common.api

import com.calmevel.common.bean.LoginBean
import com.calmevel.httpmodule.ResponseBean
import com.calmevel.zubajie.page.common.cbean.CrashNoticeBean
import com.calmevel.zubajie.page.detail.bean.AccountDetailBean
import com.calmevel.zubajie.page.detail.bean.CommonPropDetailBean
import com.calmevel.zubajie.page.detail.bean.MOBAPropDetailBean
import com.calmevel.zubajie.page.home.bean.CardSelectorBean
import com.calmevel.zubajie.page.home.bean.FilterPlan
import com.calmevel.zubajie.page.home.bean.GameAccountBean
import com.calmevel.zubajie.page.home.bean.GameBannerBean
import com.calmevel.zubajie.page.home.bean.GameBean
import com.calmevel.zubajie.page.home.bean.GameSelectorBean
import com.calmevel.zubajie.page.home.bean.OrderNoticeBean
import com.calmevel.zubajie.page.home.bean.QuickLinkBean
import com.calmevel.zubajie.page.home.bean.UserBehaviorInfoBean
import com.calmevel.zubajie.page.order.bean.ComplaintBean
import com.calmevel.zubajie.page.order.bean.ComplaintRecordBean
import com.calmevel.zubajie.page.order.bean.CouponBean
import com.calmevel.zubajie.page.order.bean.CouponResponseBean
import com.calmevel.zubajie.page.order.bean.NewCardV2Bean
import com.calmevel.zubajie.page.order.bean.OrderDetailBean
import com.calmevel.zubajie.page.search.bean.KeywordAssociationBean
import com.calmevel.zubajie.page.user.bean.PunishBean
import com.calmevel.zubajie.page.user.bean.UserBindInfoBean
import com.calmevel.zubajie.page.wallet.bean.GemListDetailBean
import com.calmevel.zubajie.page.wallet.bean.PayBean
import com.calmevel.zubajie.page.wallet.bean.RechargeBean
import com.calmevel.zubajie.page.wallet.bean.RechargeRecordBean
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import io.reactivex.Observable
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * The app server's Rx API (HttpManager.getService / sRetrofit): every call answers an Observable
 * of the server's {code, msg, data} envelope, which repositories chain with io2main and
 * liftHandleResult.
 */
interface ApiService {

    // ---- games and the home page ----

    @GET("/api/game/gameList")
    fun gameList(): Observable<ResponseBean<List<GameBean>>>

    /**
     * Paths start with "/", so Retrofit resolves them against the base URL's host and drops any
     * path the base URL carries. A request is sent only on subscription, and again on every
     * subscription.
     */
    @GET("/api/game/gameSelector")
    fun gameSelector(@Query("gameId") gameId: String): Observable<ResponseBean<GameSelectorBean>>

    @GET("/api/game/customSelector")
    fun customSelector(@Query("gameId") gameId: String): Observable<ResponseBean<List<FilterPlan>>>

    @GET("/api/game/listSelectors")
    fun listSelectors(@Query("gameId") gameId: String): Observable<ResponseBean<List<CardSelectorBean>>>

    @GET("/api/game/quickLinks")
    fun quickLinks(@Query("gameId") gameId: String): Observable<ResponseBean<MutableList<QuickLinkBean>>>

    @GET("/api/game/getGameBannerList")
    fun getGameBannerList(@Query("gameId") gameId: String): Observable<ResponseBean<List<GameBannerBean>>>

    /** Filtered, paged account list; the body carries gameId, keyword, pageNum, pageSize, queryJson, sortType … */
    @POST("/api/account/getAccounts")
    fun getAccounts(@Body body: JsonObject): Observable<ResponseBean<MutableList<GameAccountBean>>>

    @GET("/api/account/getBroadcastList")
    fun getBroadcastList(@Query("bid") bid: String, @Query("index") index: Int): Observable<ResponseBean<UserBehaviorInfoBean>>

    @GET("/api/user/getNewUserGift")
    fun getNewUserGift(): Observable<ResponseBean<NewCardV2Bean>>

    @GET("/api/order/getOrderCard")
    fun getOrderCard(): Observable<ResponseBean<List<OrderDetailBean>>>

    @GET("/api/order/getOrderNotice")
    fun getOrderNotice(): Observable<ResponseBean<MutableList<OrderNoticeBean>>>

    // ---- orders ----

    /** Creates an order for the logged-in user; the body carries accountId and rentHour. Paid from the wallet balance. */
    @POST("/api/order/createOrder")
    fun createOrder(@Body body: JsonObject): Observable<ResponseBean<OrderDetailBean>>

    @GET("/api/order/getOrderDetail")
    fun getOrderDetail(@Query("orderNo") orderNo: String): Observable<ResponseBean<OrderDetailBean>>

    /** The user's orders, newest first; type -1 all, otherwise the order status. */
    @GET("/api/order/getOrderList")
    fun getOrderList(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
        @Query("type") type: Int,
    ): Observable<ResponseBean<List<OrderDetailBean>>>

    /** Whether the user may rent (or renew) the account now for the quoted fee number; no data when so, refused otherwise. */
    @GET("/api/order/checkCreateOrder")
    fun checkCreateOrder(
        @Query("accountId") accountId: String,
        @Query("number") number: String,
    ): Observable<ResponseBean<Void>>

    /** Checks an order before it is created; the body is the one createOrder will get. */
    @POST("/api/order/preCreateOrder")
    fun preCreateOrder(@Body body: JsonObject): Observable<ResponseBean<Void>>

    /** Renews a running order; the body carries orderNo and rentHour. Paid from the wallet balance. */
    @POST("/api/order/reletOrder")
    fun reletOrder(@Body body: JsonObject): Observable<ResponseBean<OrderDetailBean>>

    /** Files a complaint about an order; the body carries orderNo, complaintType, content and images. */
    @POST("/api/order/complaintOrder")
    fun complaintOrder(@Body body: JsonObject): Observable<ResponseBean<Void>>

    /** The complaint categories (with their types) that the order allows. */
    @GET("/api/order/complaintTypeListV2")
    fun complaintTypeListV2(@Query("orderNo") orderNo: String): Observable<ResponseBean<List<ComplaintBean>>>

    /** The complaints filed about the order, newest first. */
    @GET("/api/order/getComplaintList")
    fun getComplaintList(@Query("orderNo") orderNo: String): Observable<ResponseBean<List<ComplaintRecordBean>>>

    // ---- account detail ----

    @GET("/api/account/getAccountDetail")
    fun getAccountDetail(@Query("accountId") accountId: String): Observable<ResponseBean<AccountDetailBean>>

    @GET("/api/account/recommendSameAccounts")
    fun recommendSameAccounts(@Query("accountId") accountId: String): Observable<ResponseBean<List<GameAccountBean>>>

    @GET("/api/account/commonPropDetail")
    fun commonPropDetail(@Query("accountId") accountId: String): Observable<ResponseBean<CommonPropDetailBean>>

    /**
     * wzHeroDetail and wzPropDetail share MOBAPropDetailBean, so a change to that bean affects
     * both calls.
     */
    @GET("/api/account/wzHeroDetail")
    fun wzHeroDetail(@Query("accountId") accountId: String): Observable<ResponseBean<MOBAPropDetailBean>>

    @GET("/api/account/wzPropDetail")
    fun wzPropDetail(@Query("accountId") accountId: String): Observable<ResponseBean<MOBAPropDetailBean>>

    /**
     * A POST with only query parameters: Retrofit sends an empty body and the id travels in the
     * URL. A retried or resubscribed Observable sends it again.
     */
    @POST("/api/user/setAccountCollect")
    fun setAccountCollect(@Query("accountId") accountId: String): Observable<ResponseBean<Void>>

    /** The body is a JSON array of numeric account ids. */
    @POST("/api/user/deleteUserCollect")
    fun deleteUserCollect(@Body ids: JsonArray): Observable<ResponseBean<Void>>

    @GET("/api/account/getRecommendAccounts")
    fun getRecommendAccounts(
        @Query("gameId") gameId: String,
        @Query("sceneSource") sceneSource: String,
    ): Observable<ResponseBean<List<GameAccountBean>>>

    // ---- user centre ----

    @POST("/api/user/logout")
    fun logout(): Observable<ResponseBean<Any>>

    /** The phone, WeChat, QQ and real-name bindings of the logged-in user. */
    @GET("/api/user/bindInfo")
    fun bindInfo(): Observable<ResponseBean<UserBindInfoBean>>

    /** The body carries nickName and/or userIcon. */
    @POST("/api/user/editUserProfile")
    fun editUserProfile(@Body body: JsonObject): Observable<ResponseBean<String>>

    /** The avatars a user can choose from (image URLs). */
    @GET("/api/user/getHeadIcon")
    fun getHeadIcon(): Observable<ResponseBean<List<String>>>

    /** Uploads an image; type tells what it is for. Answers the stored image's URL. */
    @Multipart
    @POST("/api/common/uploadImage")
    fun uploadImage(@Query("type") type: Int, @Part file: MultipartBody.Part): Observable<ResponseBean<String>>

    /** The same upload with the type sent as a form part. */
    @Multipart
    @POST("/api/common/uploadImage")
    fun uploadImage(@Part("type") type: RequestBody, @Part file: MultipartBody.Part): Observable<ResponseBean<String>>

    /** The user's coupons of a status (CouponType: 1 usable, 2 expired). */
    @GET("/api/user/getCouponList")
    fun getCouponList(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
        @Query("status") status: Int,
    ): Observable<ResponseBean<CouponResponseBean>>

    /** Used and expired coupons; status 1 used, 2 expired, anything else both. */
    @GET("/api/user/getCouponHistory")
    fun getCouponHistory(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
        @Query("status") status: Int,
    ): Observable<ResponseBean<List<CouponBean>>>

    /** The user's penalties; type null all, otherwise the penalty status (0 unpaid, 1 paid, 3 cancelled). */
    @GET("/api/user/getPunishRecordList")
    fun getPunishRecordList(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
        @Query("type") type: Int?,
    ): Observable<ResponseBean<List<PunishBean>>>

    /**
     * The id is sent as text, so callers holding a number must convert it.
     */
    @GET("/api/user/getPunishRecordDetail")
    fun getPunishRecordDetail(@Query("id") id: String): Observable<ResponseBean<PunishBean>>

    /** Pays the penalty from the wallet balance; answers the paid penalty. */
    @POST("/api/user/payPunishRecordBill")
    fun payPunishRecordBill(@Query("id") id: String): Observable<ResponseBean<PunishBean>>

    /** Accounts the user has looked at; status 0 all, 1 only rentable now; sort 0 newest first, 1 oldest first. */
    @GET("/api/user/footPointList")
    fun footPointList(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
        @Query("status") status: Int,
        @Query("gameId") gameId: String,
        @Query("sort") sort: Int,
    ): Observable<ResponseBean<List<GameAccountBean>>>

    /** The body is a JSON array of numeric account ids. */
    @POST("/api/user/deleteUserFootPoint")
    fun deleteUserFootPoint(@Body ids: JsonArray): Observable<ResponseBean<Void>>

    // ---- wallet ----

    /** The gem bill of a month ("yyyy-MM"); incomeType null all, 1 income, 2 spending. */
    @GET("/api/wallet/getGemWalletBill")
    fun getGemWalletBill(
        @Query("date") date: String,
        @Query("incomeType") incomeType: Int?,
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
    ): Observable<ResponseBean<List<GemListDetailBean>>>

    /** Recharge records of a month ("yyyy-MM"). */
    @GET("/api/wallet/applyHistory")
    fun applyHistory(
        @Query("date") date: String,
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
    ): Observable<ResponseBean<List<RechargeRecordBean>>>

    @GET("/api/wallet/getDiamondGoods")
    fun getDiamondGoods(@Query("type") type: Int): Observable<ResponseBean<RechargeBean>>

    /** Creates a recharge; answers unpaid (payment happens in the pay SDK). */
    @POST("/api/wallet/walletPay")
    fun walletPay(@Query("type") type: Int, @Query("money") money: Float): Observable<ResponseBean<PayBean>>

    /** The latest wallet movements, newest first. */
    @GET("/api/wallet/walletRecentList")
    fun walletRecentList(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
    ): Observable<ResponseBean<List<RechargeRecordBean>>>

    // ---- search ----

    @GET("/api/search/getHotKeywords")
    fun getHotKeywords(@Query("gameId") gameId: String?): Observable<ResponseBean<List<String>>>

    /**
     * gameId may be null. Retrofit then leaves it out of the URL entirely, so the server sees no
     * gameId rather than an empty one.
     */
    @GET("/api/search/getKeywordAssociation")
    fun getKeywordAssociation(
        @Query("gameId") gameId: String?,
        @Query("keyword") keyword: String,
    ): Observable<ResponseBean<List<KeywordAssociationBean>>>

    // ---- login and phone binding ----

    /** Sends a code to the phone; type 0 login, 1 binding. */
    @POST("/api/user/sendVCode")
    fun sendVCode(@Query("phone") phone: String, @Query("type") type: Int): Observable<ResponseBean<Void>>

    @POST("/api/user/sendChangeNewVCode")
    fun sendChangeNewVCode(@Query("phone") phone: String): Observable<ResponseBean<Void>>

    @POST("/api/user/sendChangeOldVCode")
    fun sendChangeOldVCode(@Query("phone") phone: String): Observable<ResponseBean<Void>>

    @POST("/api/user/sendLogoffVCode")
    fun sendLogoffVCode(@Query("phone") phone: String): Observable<ResponseBean<Void>>

    /**
     * Only the code is sent, no phone number.
     */
    @POST("/api/user/checkChangeOldVCode")
    fun checkChangeOldVCode(@Query("vCode") vCode: String): Observable<ResponseBean<Void>>

    /**
     * The phone and the code both travel in the URL query, not in the body.
     */
    @POST("/api/user/postPhoneLogin")
    fun postPhoneLogin(@Query("phone") phone: String, @Query("vCode") vCode: String): Observable<ResponseBean<LoginBean>>

    @POST("/api/user/postIntegratedLogin")
    fun postIntegratedLogin(@Query("phoneToken") phoneToken: String, @Query("appid") appid: Int): Observable<ResponseBean<LoginBean>>

    /**
     * The order differs from phoneQQLogin, which takes accessToken before openid. Callers pass by
     * position, so swapping them sends each value under the other's name.
     */
    @POST("/api/user/qqLogin")
    fun qqLogin(
        @Query("openid") openid: String,
        @Query("accessToken") accessToken: String,
        @Query("appid") appid: Int,
    ): Observable<ResponseBean<LoginBean>>

    @POST("/api/user/wxLogin")
    fun wxLogin(@Query("code") code: String, @Query("appid") appid: Int): Observable<ResponseBean<LoginBean>>

    @POST("/api/user/phoneWechatLogin")
    fun phoneWechatLogin(
        @Query("phone") phone: String,
        @Query("vCode") vCode: String,
        @Query("wxCode") wxCode: String,
    ): Observable<ResponseBean<LoginBean>>

    @POST("/api/user/phoneQQLogin")
    fun phoneQQLogin(
        @Query("phone") phone: String,
        @Query("vCode") vCode: String,
        @Query("accessToken") accessToken: String,
        @Query("openid") openid: String,
    ): Observable<ResponseBean<LoginBean>>

    @POST("/api/user/logoff")
    fun logoff(@Query("vCode") vCode: String): Observable<ResponseBean<LoginBean>>

    @POST("/api/user/unBind")
    fun unBind(@Query("type") type: Int): Observable<ResponseBean<LoginBean>>

    /**
     * bindNewPhone and bindPhone take the same parameters; only the path differs, so calling the
     * wrong one still compiles.
     */
    @POST("/api/user/bindNewPhone")
    fun bindNewPhone(@Query("phone") phone: String, @Query("vCode") vCode: String): Observable<ResponseBean<LoginBean>>

    @POST("/api/user/bindPhone")
    fun bindPhone(@Query("phone") phone: String, @Query("vCode") vCode: String): Observable<ResponseBean<LoginBean>>

    // ---- common ----

    @POST("/api/common/finishShare")
    fun finishShare(): Observable<ResponseBean<Any>>

    /**
     * Any leaves data untyped. Gson reads it as LinkedTreeMap, ArrayList, String, Boolean or
     * Double, so a 1 arrives as 1.0.
     */
    @GET("/api/common/getIndexPopup")
    fun getIndexPopup(): Observable<ResponseBean<Any>>

    /** A plain JSON file at a full URL (not the envelope). */
    @GET
    fun getCrashJson(@Url url: String): Observable<CrashNoticeBean>

    @GET("/api/common/orchardRemind")
    fun orchardRemind(): Observable<ResponseBean<Any>>

    /**
     * The JsonArray is the whole request body, not wrapped in an object.
     */
    @POST("/api/sdk/recommendBehaviorBatch")
    fun recommendBehaviorBatch(@Body body: JsonArray): Observable<ResponseBean<Any>>

    @POST("/api/common/saveApkUpdateInfo")
    fun saveApkUpdateInfo(): Observable<ResponseBean<Any>>

    /**
     * time and the version fields go in the query. Retrofit sends the RequestBody as it is, with
     * its own media type, without a converter.
     */
    @POST("/api/sdk/sdkRegister")
    fun sdkRegister(
        @Query("time") time: String,
        @Query("sdkVersion") sdkVersion: String,
        @Query("appVersion") appVersion: String,
        @Query("packageName") packageName: String,
        @Query("deviceId") deviceId: String,
        @Query("systemVersion") systemVersion: String,
        @Body body: RequestBody,
    ): Observable<ResponseBean<LoginBean>>
}
