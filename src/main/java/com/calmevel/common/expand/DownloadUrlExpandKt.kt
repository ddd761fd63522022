package com.calmevel.common.expand

/**
 * 根据 isUploadVersion 决定是否在下载地址后拼接版本号 appVersionName
 * isUploadVersion = true 时  去掉原有的查询参数，格式： 地址?CalmeVelAppVersion=版本号（版本号为空时只去掉查询参数）
 * isUploadVersion = false 时 直接返回原地址
 */
fun String.formatDownloadUrl(appVersionName: String?, isUploadVersion: Boolean): String {
    if (!isUploadVersion) return this
    // Only the text from the last '?' is cut, e.g. "a?x=1" with version "2.0" gives
    // "a?CalmeVelAppVersion=2.0".
    val index = this.lastIndexOf("?")
    val realUrl = if (index != -1) {
        this.substring(0, index)
    } else {
        this
    }
    return if (appVersionName.isNullOrEmpty()) {
        realUrl
    } else {
        "$realUrl?CalmeVelAppVersion=$appVersionName"
    }
}

/**
 * 判断包名是否是另一个多开助手
 */
fun String?.isLauncher(): Boolean {
    return this == "com.calmevel.multilauncher"
}
