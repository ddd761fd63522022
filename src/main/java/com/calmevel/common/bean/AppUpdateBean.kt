package com.calmevel.common.bean

import androidx.annotation.Keep
import com.calmevel.common.expand.formatDownloadUrl
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 升级信息bean
 */
@Keep
data class AppUpdateBean(
    /**
     * 版本号
     */
    var appVersion: String?,

    /**
     * 升级内容
     */
    var content: String?,

    /**
     * apk文件大小
     */
    var size: String?,

    /**
     * 升级标题
     */
    var title: String?,

    /**
     * 升级方式
     */
    var updateType: Int?,

    /**
     * 应用市场跳转路由
     */
    var storeRoute: String?,

    /**
     * 原始下载地址
     */
    @SerializedName("url")
    val originalDownloadUrl: String?,

    ) : Serializable {

    /**
     * 最终下载地址
     */
    val url: String get() = (originalDownloadUrl ?: "").formatDownloadUrl(appVersion, true)
}
