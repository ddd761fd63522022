/*
 * OkHttp interceptor that adds a fixed set of identity, version, device and channel headers to
 * each outgoing request before passing it on. Which token and channel are sent depends on the URL
 * prefix. The incoming User-Agent is removed and replaced with the app's own value, so the server
 * sees a single User-Agent.
 */
package com.calmevel.zubajie.net

import android.os.Build
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ScreenUtils
import com.calmevel.common.user.UserManager
import com.calmevel.common.utils.ChannelUtils
import com.calmevel.common.utils.DeviceTokenUtil
import com.calmevel.zhwmodule.MonkeyDataManager
import com.calmevel.zhwmodule.ZhwApp
import com.calmevel.zubajie.utils.CustomRomHelper
import okhttp3.Interceptor
import okhttp3.Response

class ParamsInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // Requests under the game API prefix carry the token from MonkeyDataManager and an empty
        // channel; any other URL gets the user token and the channel from ChannelUtils.
        val token = if ((chain.request().url.toString().startsWith("https://api-game.example"))) MonkeyDataManager.getMonkeyToken() else UserManager.getToken()
        val channel = if ((chain.request().url.toString().startsWith("https://api-game.example"))) "" else ChannelUtils.getChannel()
        // addHeader appends rather than replaces, so a same-named header already on the request
        // stays next to the new one; only User-Agent is cleared first.
        val newRequest = chain.request().newBuilder()
            .addHeader("token", token)
            .addHeader("deviceId", UserManager.getDeviceId())
            .addHeader("deviceToken", DeviceTokenUtil.deviceToken)
            .addHeader("X-versionCode", AppUtils.getAppVersionName())
            .addHeader("X-versionNumber", "${AppUtils.getAppVersionCode()}")
            .addHeader("screenWidth", "${ScreenUtils.getScreenWidth()}")
            .addHeader("X-channel", channel) // 渠道号
            .addHeader("deviceBrand", Build.BRAND) // 品牌
            .addHeader("androidId", DeviceTokenUtil.getAndroidId())
            .addHeader("packageName", AppUtils.getAppPackageName())
            .addHeader("model", Build.MODEL) // 手机型号
            .addHeader("lebianVersionCode", "100") // 固定传100
            .addHeader("systemVersion", Build.VERSION.RELEASE) // 系统版本
            .addHeader("vendorSystemVersion", CustomRomHelper.getCustomRomInfo()) // 厂商系统版本
            .removeHeader("User-Agent")
            .addHeader("User-Agent", ZhwApp.mUserAgent)
            .build()
        return chain.proceed(newRequest)
    }

}
