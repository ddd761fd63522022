package com.calmevel.zubajie.page.order

import com.calmevel.httpmodule.HttpManager
import com.calmevel.httpmodule.ResponseBean
import com.calmevel.httpmodule.RxSchedulers
import com.calmevel.zhwmodule.bean.OrderDetailInfoBean
import com.calmevel.zubajie.page.common.api.ApiService
import com.calmevel.zubajie.page.common.api.MainApiService
import com.calmevel.zubajie.page.order.bean.ComplaintBean
import com.calmevel.zubajie.page.order.bean.ComplaintRecordBean
import com.calmevel.zubajie.page.order.bean.OrderDetailBean
import com.calmevel.zubajie.page.order.dsl.FaceStatusDsl
import com.calmevel.zubajie.page.order.widget.OrderFaceStatusView
import com.google.gson.JsonObject
import com.vallario.network.expand.getDefaultApiService
import com.vallario.network.expand.safeApiRequest
import io.reactivex.Observable
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File

/**
 * Order requests: creating, renewing and checking orders, complaints and their photos, and the
 * face-check state of the order on the ZHW side. Rx calls answer on the main thread after the
 * shared result handling, like the other repositories.
 */
class OrderRepo {

    // The ApiService cached in HttpManager, created and cached on first use
    private fun apiService(): ApiService {
        // The cache is keyed by interface class and shared through HttpManager. Whatever sits
        // under ApiService's key must be an ApiService, or the cast fails.
        val cached = HttpManager.cacheMap[ApiService::class.java]
        if (cached != null) return cached as ApiService
        val service = HttpManager.sRetrofit.create(ApiService::class.java)
        HttpManager.cacheMap[ApiService::class.java] = service
        return service
    }

    /**
     * Every Rx call here goes through the same pipeline: io2main, then liftHandleResult(true).
     */
    private fun <T> Observable<ResponseBean<T>>.handled(): Observable<ResponseBean<T>> =
        compose(RxSchedulers.io2main()).lift(RxSchedulers.liftHandleResult(true))

    /** Whether the account can be rented for [number] hours now. */
    fun checkCreateOrder(accountId: String, number: String): Observable<ResponseBean<Void>> =
        apiService().checkCreateOrder(accountId, number).handled()

    fun preCreateOrder(body: JsonObject): Observable<ResponseBean<Void>> =
        apiService().preCreateOrder(body).handled()

    fun createOrder(body: JsonObject): Observable<ResponseBean<OrderDetailBean>> =
        apiService().createOrder(body).handled()

    /** Renews a running order; the body carries orderNo and rentHour. */
    fun reletOrder(body: JsonObject): Observable<ResponseBean<OrderDetailBean>> =
        apiService().reletOrder(body).handled()

    fun getOrderDetail(orderNo: String): Observable<ResponseBean<OrderDetailBean>> =
        apiService().getOrderDetail(orderNo).handled()

    fun complaintOrder(body: JsonObject): Observable<ResponseBean<Void>> =
        apiService().complaintOrder(body).handled()

    fun complaintTypeListV2(orderNo: String): Observable<ResponseBean<List<ComplaintBean>>> =
        apiService().complaintTypeListV2(orderNo).handled()

    fun getComplaintList(orderNo: String): Observable<ResponseBean<List<ComplaintRecordBean>>> =
        apiService().getComplaintList(orderNo).handled()

    /** Uploads the image at [imagePath] under [fileName]; answers the stored image's URL. */
    fun uploadImage(type: String, imagePath: String, fileName: String): Observable<ResponseBean<String>> {
        // The file is not opened here; asRequestBody reads it while the request is written. A
        // missing file therefore fails during the upload.
        val file = File(imagePath)
        val part = MultipartBody.Part.createFormData(
            "file", fileName, file.asRequestBody("image/*".toMediaTypeOrNull())
        )
        // [type] travels as its own text/plain part.
        return apiService().uploadImage(type.toRequestBody("text/plain".toMediaTypeOrNull()), part).handled()
    }

    /**
     * Looks up the ZHW order [orderId] and calls the handler for its face-check state: a route to
     * open first if the server gives one, then no face check, facing, timed out or dismissed
     * (the states of [OrderFaceStatusView.FaceStatus]).
     */
    fun getMoneyOrderDetail(orderId: String, dsl: FaceStatusDsl.() -> Unit) {
        // Handlers that were not set are skipped.
        val handlers = FaceStatusDsl().apply(dsl)
        safeApiRequest<OrderDetailInfoBean> {
            setApi {
                getDefaultApiService(MainApiService::class.java).getZhwOrderDetail(orderId)
            }
            // An empty or missing route is skipped. Otherwise the route handler runs before
            // exactly one face-state handler.
            onSuccess { info ->
                info.facePopRoute?.takeIf { it.isNotEmpty() }?.let { handlers.getOnRoute()?.invoke(it) }
                val face = info.faceInfo
                // A null faceInfo or an unknown status reaches the no-face handler.
                when (face?.faceStatus) {
                    // Facing and timeout receive the faceInfo; dismiss and no-face receive
                    // nothing.
                    OrderFaceStatusView.FaceStatus.Facing.status -> handlers.getOnFacing()?.invoke(face)
                    OrderFaceStatusView.FaceStatus.FaceOverTime.status -> handlers.getOnFaceTimeOut()?.invoke(face)
                    OrderFaceStatusView.FaceStatus.FaceDismiss.status -> handlers.getOnFaceDismiss()?.invoke()
                    else -> handlers.getOnNoFace()?.invoke()
                }
            }
        }
    }
}
