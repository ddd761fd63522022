package com.calmevel.safety.check.api

import com.calmevel.common.network.ResponseBean
import com.calmevel.safety.check.bean.OrderParamsBean
import com.calmevel.safety.check.bean.UserPluginBean
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The safety-check calls (plugin binding, order game parameters, root reports), suspend calls on
 * the app server or the "ZHW_HOST" host.
 */
interface SafetyCheckModelApiService {

    /** The plugins bound to the user, newest first. */
    @GET("/api/safety/getUserPlugin")
    suspend fun getUserPlugin(): ResponseBean<List<UserPluginBean>>

    /** Lifts the ban of a plugin record. */
    @POST("/api/safety/applyUnlock")
    suspend fun applyUnlock(@Query("id") id: Long): ResponseBean<Any>

    /** Package, signatures and check data of the order's game. */
    @GET("/api/safety/getOrderParams")
    suspend fun getOrderParams(@Query("orderId") orderId: String): ResponseBean<OrderParamsBean>

    /** The encrypted {orderId, type} of a root hit. */
    @POST("/api/safety/uploadRootHit")
    suspend fun uploadRootHit(@Query("data") data: String): ResponseBean<Any>
}
