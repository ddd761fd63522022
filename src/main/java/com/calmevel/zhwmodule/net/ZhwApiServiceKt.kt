/*
 * Declares the Retrofit endpoints this module calls for order details, account launch status, QR
 * login links, image upload, QR decoding, face checks and course hosting. Every method is a
 * suspend function, so it must be called from a coroutine. Each returns the shared ResponseBean
 * wrapper, typed by what the server puts in its data. FileRepos obtains an implementation through
 * ApiRequest and calls uploadImage.
 */
package com.calmevel.zhwmodule.net

import com.calmevel.common.network.ResponseBean
import com.calmevel.zhwmodule.bean.LoginGameStatusBean
import com.calmevel.zhwmodule.bean.OrderDetailInfoBean
import com.calmevel.zhwmodule.bean.PassInfoBean
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

interface ZhwApiServiceKt {

    /**
     * orderId is a String here but a Long in getLaunchGameStatus, so callers must pass the type
     * each method expects.
     */
    @GET("/api/king/getOrderFaceResult")
    suspend fun getOrderFaceResult(@Query("orderId") orderId: String): ResponseBean<Int>

    //查询账号是否拉起
    @GET("/api/trade/getAccountCallStatusNew")
    suspend fun getLaunchGameStatus(@Query("orderId") orderId: Long): ResponseBean<LoginGameStatusBean>

    //获取订单详情
    @GET("/api/trade/order/orderView")
    suspend fun getHireOrderDetail(@Query("orderId") orderId: String): ResponseBean<OrderDetailInfoBean>

    /**
     * Although this is a POST, all five values are sent as URL query parameters, and Retrofit
     * leaves a null QRPic out of the URL.
     */
    @POST("/api/trade/refeshQRLogLink")
    suspend fun refeshQRLogLink(
        @Query("orderId") orderId: String,
        @Query("QRPic") QRPic: String?,
        @Query("QRLink") QRLink: String,
        @Query("number") number: Int,
        @Query("rotation") rotation: Int,
    ): ResponseBean<String>

    /**
     * The type part needs a caller-built RequestBody; FileRepos sends the numeric type as plain
     * text.
     */
    @Multipart
    @POST("/api/common/uploadImage")
    suspend fun uploadImage(
        @Part("type") type: RequestBody,
        @Part file: MultipartBody.Part
    ): ResponseBean<Any>

    /**
     * The whole body is supplied by the caller, so the caller also chooses its content type.
     */
    @POST("/api/common/decodeQR")
    suspend fun parseQR(@Body params: RequestBody): ResponseBean<String>


    //外挂账号密码
    @GET("/api/trade/order/getLoginData")
    suspend fun queryLoginData(@Query("orderId") orderId: String): ResponseBean<PassInfoBean>?

    /**
     * 检查是否有人脸
     */
    @GET("/api/facehelper/hasFace")
    suspend fun hasFace(
        @Query("orderId") orderId: String,
        @Query("url") url: String,
    ): ResponseBean<Any>?

    /**
     * 添加托管
     */
    @POST("/api/user/course/add")
    suspend fun courseAdd(@Body params: HashMap<String, Any>): ResponseBean<Any>?
}
