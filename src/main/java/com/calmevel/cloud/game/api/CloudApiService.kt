/*
 * Declares the backend calls used around a cloud game session as Retrofit suspend functions. They
 * check authorization, fetch license configs for normal and renewed orders, save account auth and
 * auth codes, query order status, report launches and pre-renew or renew orders. Most calls wrap
 * their result in NetworkData, so callers check isSucceed before reading data.
 */
package com.calmevel.cloud.game.api

import com.calmevel.cloud.game.bean.CloudGameConfigBean
import com.calmevel.cloud.game.bean.NetworkData
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface CloudApiService {

    // 1. 检查授权状态
    @GET("/api/hmy/checkErrorRelieve")
    suspend fun checkAuthorizeStatus(
        @Query("dataId") dataId: String,
        @Query("token") token: String
    ): NetworkData<Any>

    // 2. 获取授权配置
    @GET("/api/hmy/getAuthLicense")
    suspend fun getAuthLicense(
        @Query("dataId") dataId: String,
        @Query("type") type: Int
    ): NetworkData<CloudGameConfigBean>

    // 3. 获取续租配置
    @GET("/api/hmy/getRentLicenseV2")
    suspend fun getRentLicense(
        @Query("orderId") orderId: String
    ): NetworkData<CloudGameConfigBean>

    // 4. 保存账户授权信息
    @POST("/api/trade/saveAccountAuth")
    suspend fun saveAccountAuth(
        @Query("authType") authType: String,
        @Query("dataId") dataId: String,
        @Query("hmyAuthStatus") authStatus: Boolean
    ): NetworkData<CloudGameConfigBean>

    // 5. 上传验证码
    @POST("/api/hmy/saveCode")
    suspend fun uploadAuthCode(
        @Query("authCode") authCode: String,
        @Query("cid") cid: String
    ): NetworkData<Any>

    // 6. 查询订单状态
    @GET("/api/hmy/getOrderStatus")
    suspend fun queryOrderStatus(
        @Query("orderId") orderId: String,
        @Query("token") token: String
    ): NetworkData<Int>

    // 7. 上报启动状态
    @GET("/api/hmy/startReported")
    suspend fun startReported(
        @Query("cid") cid: String,
        @Query("dataId") dataId: String,
        @Query("token") token: String,
        @Query("type") type: Int,
        @Query("orderId") orderId: String?
    )

    // 8. 预续租
    @GET("/api/trade/order/preRenew")
    suspend fun preRenewal(
        @Query("orderId") orderId: String,
        @Query("type") type: Int
    ): NetworkData<Any>

    // 9. 续租
    @GET("/api/trade/order/renew")
    suspend fun renewal(
        @Query("orderId") orderId: String
    ): NetworkData<Any>
}
