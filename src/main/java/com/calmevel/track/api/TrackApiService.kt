/*
 * Declares the Retrofit endpoints that upload tracking events. One sends a single event as query
 * parameters, and the other sends a batch.
 */
package com.calmevel.track.api

import com.calmevel.track.bean.ResponseBean
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.QueryMap

interface TrackApiService {

    @POST("/api/sdk/userBehavior")
    suspend fun userBehavior(@QueryMap params: HashMap<String, String>): ResponseBean<Any>

    /**
     * The caller must pass a RequestBody that is already serialized as JSON, because this header
     * only labels the content type.
     */
    @Headers("Content-Type:application/json; charset=UTF-8")
    @POST("/api/sdk/userBehaviorBatch")
    suspend fun userBehaviorBatch(@Body body: RequestBody): ResponseBean<Any>

}
