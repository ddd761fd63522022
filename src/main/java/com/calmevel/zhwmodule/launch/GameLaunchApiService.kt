/*
 * Declares the Retrofit endpoints for game launch: fetching an order's launch mode, its scan-login
 * configuration and parameters, its login data and its launch status, and reporting a launch. Each
 * is a suspend call that returns the server's ResponseBean wrapper.
 */
package com.calmevel.zhwmodule.launch

import com.calmevel.common.network.ResponseBean
import com.calmevel.zhwmodule.bean.GameLaunchModelBean
import com.calmevel.zhwmodule.bean.LoginGameConfigBean
import com.calmevel.zhwmodule.bean.LoginGameStatusBean
import com.calmevel.zhwmodule.bean.PassInfoBean
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface GameLaunchApiService {

    @POST("/api/trade/getLogTypeNew")
    suspend fun queryLaunchType(@Query("orderId") orderId: String): ResponseBean<GameLaunchModelBean>

    /**
     * If params is null, Retrofit leaves the data parameter out of the URL.
     */
    @POST("/api/plug/v")
    suspend fun getScanLoginCheckParams(@Query("data") params: String?): ResponseBean<String>

    @GET("/api/trade/getScanLoginConf")
    suspend fun getScanLoginConf(@Query("orderId") orderId: String?): ResponseBean<LoginGameConfigBean>

    @POST("/api/plug/x")
    suspend fun uploadScanLoginCheckResult(@Query("data") params: String?): ResponseBean<String>

    @GET("/api/trade/order/getLoginData")
    suspend fun queryLoginData(@Query("orderId") orderId: String): ResponseBean<PassInfoBean>

    /**
     * The launch parameters come back as a plain String, not as a typed bean.
     */
    @GET("/api/trade/selectGameStartParamNew")
    suspend fun queryScanLaunchParams(@Query("orderId") orderId: String): ResponseBean<String>


    /**
     * This call takes id instead of orderId, and its body is typed only as Any.
     */
    @GET("/api/order/startGame")
    suspend fun launchGameReport(@Query("id") id: String?): ResponseBean<Any>

    /**
     * @param id orderId
     */
    @GET("/api/trade/getAccountCallStatusNew")
    suspend fun getLaunchGameStatus(@Query("orderId") id: String?): ResponseBean<LoginGameStatusBean>

}
