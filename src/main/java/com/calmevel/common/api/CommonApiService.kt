/*
 * Declares Retrofit suspend endpoints for system config, face verification, file upload, log
 * upload and closing a home-page popup. Each call returns a nullable ResponseBean wrapping its
 * payload. Face verification is started with a request map and returns a FaceVerifyInitializeBean.
 * Its result is then fetched by orderNo and comes back in the same bean type.
 */
package com.calmevel.common.api

import com.calmevel.common.bean.FaceVerifyInitializeBean
import com.calmevel.common.bean.SysConfigBean
import com.calmevel.common.network.ResponseBean
import java.util.HashMap
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

interface CommonApiService {

    /**
     * Each path begins with "/", so Retrofit resolves it against the root of the base URL's host.
     */
    @GET("/api/common/getSysConf")
    suspend fun getSysConfig(): ResponseBean<SysConfigBean>?

    /**
     * 人脸识别认证，初始化
     */
    @POST("/api/order/aliCertInitV2")
    suspend fun faceVerifyInitialize(
        @Body data: HashMap<String, Any>
    ): ResponseBean<FaceVerifyInitializeBean>?

    /**
     * 人脸识别 结果
     */
    @GET("/api/order/getAliCertResultV2")
    suspend fun faceVerifyResult(
        @Query("orderNo") orderNo: String,
    ): ResponseBean<FaceVerifyInitializeBean>?

    /**
     * 上传文件
     */
    @Multipart
    @POST("/api/common/uploadImage")
    suspend fun uploadFile(
        @Part("type") type: RequestBody,
        @Part file: MultipartBody.Part
    ): ResponseBean<String>?

    /**
     * 上传代理运行日志
     */
    @POST("/api/trade/order/uploadLoginLog")
    suspend fun uploadProxyStatus(
        @Body map: HashMap<String, Any>
    ): ResponseBean<Any>?

    /**
     * 首页图片弹窗关闭
     */
    @GET("/api/sdk/commonPropClose")
    suspend fun homeCommonImageDialogClose(
        @Query("type") type: Long?
    ): ResponseBean<Any>?
}
