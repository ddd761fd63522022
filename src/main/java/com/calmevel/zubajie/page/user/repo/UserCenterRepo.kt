package com.calmevel.zubajie.page.user.repo

import com.calmevel.httpmodule.HttpManager
import com.calmevel.httpmodule.ResponseBean
import com.calmevel.httpmodule.RxSchedulers
import com.calmevel.zubajie.page.common.api.ApiService
import com.calmevel.zubajie.page.home.bean.GameAccountBean
import com.calmevel.zubajie.page.order.bean.CouponBean
import com.calmevel.zubajie.page.order.bean.CouponResponseBean
import com.calmevel.zubajie.page.order.bean.OrderDetailBean
import com.calmevel.zubajie.page.user.activity.UserOrderActivity
import com.calmevel.zubajie.page.user.activity.UserPunishActivity
import com.calmevel.zubajie.page.user.bean.GemIncomeType
import com.calmevel.zubajie.page.user.bean.PunishBean
import com.calmevel.zubajie.page.user.bean.UserBindInfoBean
import com.calmevel.zubajie.page.wallet.bean.GemListDetailBean
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import io.reactivex.Observable
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

/**
 * The user centre's requests (profile, bindings, coupons, orders, penalties, collections, foot
 * points, gem bill, logout): each goes through ApiService, runs on io, arrives on the main thread
 * and refused answers become errors (liftHandleResult), like the other repositories.
 */
class UserCenterRepo {

    /**
     * The service is looked up from HttpManager on every call rather than kept in this class.
     */
    private val api: ApiService get() = HttpManager.getService(ApiService::class.java)

    /**
     * showError false lets a refused answer fail without the user being shown the error.
     */
    private fun <T> Observable<ResponseBean<T>>.handled(showError: Boolean = true): Observable<ResponseBean<T>> =
        compose(RxSchedulers.io2main()).lift(RxSchedulers.liftHandleResult(showError))

    /** Account ids as the JSON array of numbers the server reads (non-numeric ids are sent as strings). */
    private fun idArray(ids: List<String>): JsonArray = JsonArray().apply {
        // Numeric ids go as numbers and others as strings, e.g. ["12", "a"] becomes [12, "a"].
        ids.forEach { id -> id.toLongOrNull()?.let { add(it) } ?: add(id) }
    }

    fun logout(): Observable<ResponseBean<Any>> = api.logout().handled()

    fun bindInfo(): Observable<ResponseBean<UserBindInfoBean>> = api.bindInfo().handled()

    fun editUserProfile(body: JsonObject): Observable<ResponseBean<String>> = api.editUserProfile(body).handled()

    fun getHeadIcon(): Observable<ResponseBean<List<String>>> = api.getHeadIcon().handled()

    /** Uploads an image file (type tells the server what it is for); the answer is its URL. */
    fun uploadImage(type: Int, uploadFile: File): Observable<ResponseBean<String>> {
        val part = MultipartBody.Part.createFormData(
            "file", uploadFile.name, uploadFile.asRequestBody("image/*".toMediaTypeOrNull())
        )
        return api.uploadImage(type, part).handled()
    }

    fun getCouponList(pageNum: Int, pageSize: Int, status: Int): Observable<ResponseBean<CouponResponseBean>> =
        api.getCouponList(pageNum, pageSize, status).handled()

    fun getCouponHistory(pageNum: Int, pageSize: Int, status: Int): Observable<ResponseBean<List<CouponBean>>> =
        api.getCouponHistory(pageNum, pageSize, status).handled()

    fun getOrderList(
        pageNum: Int,
        pageSize: Int,
        type: UserOrderActivity.OrderType,
    ): Observable<ResponseBean<List<OrderDetailBean>>> =
        api.getOrderList(pageNum, pageSize, type.index).handled()

    fun getPunishRecordList(
        pageNum: Int,
        pageSize: Int,
        type: UserPunishActivity.RecordType,
    ): Observable<ResponseBean<List<PunishBean>>> =
        api.getPunishRecordList(pageNum, pageSize, type.index).handled()

    fun getPunishRecordDetail(id: String): Observable<ResponseBean<PunishBean>> =
        api.getPunishRecordDetail(id).handled()

    fun payPunishRecordBill(id: String): Observable<ResponseBean<PunishBean>> =
        api.payPunishRecordBill(id).handled()

    /**
     * Uses handled(false): a failed recommendation request shows the user no error.
     */
    fun getRecommendAccounts(gameId: String, sceneSource: String): Observable<ResponseBean<List<GameAccountBean>>> =
        api.getRecommendAccounts(gameId, sceneSource).handled(false)

    fun deleteUserCollect(accountIds: List<String>): Observable<ResponseBean<Void>> =
        api.deleteUserCollect(idArray(accountIds)).handled()

    fun footPointList(
        pageNum: Int,
        pageSize: Int,
        status: Int,
        gameId: String,
        sort: Int,
    ): Observable<ResponseBean<List<GameAccountBean>>> =
        api.footPointList(pageNum, pageSize, status, gameId, sort).handled()

    fun deleteUserFootPoint(accountIds: List<String>): Observable<ResponseBean<Void>> =
        api.deleteUserFootPoint(idArray(accountIds)).handled()

    /** The gem (diamond) bill of a month ("yyyy-MM"), all movements or only income or spending. */
    fun getGemWalletBill(
        date: String,
        incomeType: GemIncomeType,
        pageNum: Int,
        pageSize: Int,
    ): Observable<ResponseBean<List<GemListDetailBean>>> =
        api.getGemWalletBill(date, incomeType.type, pageNum, pageSize).handled()
}
