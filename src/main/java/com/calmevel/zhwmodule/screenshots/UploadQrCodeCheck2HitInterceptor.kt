package com.calmevel.zhwmodule.screenshots

import android.content.Context

import com.blankj.utilcode.util.LogUtils
import com.vallario.netflow.monitor.interceptor.SingleHitHostInterceptor

class UploadQrCodeCheck2HitInterceptor(
    hosts: MutableList<String>,
    private val model: ScreenshotsActivityViewModel,
    private val context: Context,
    private val orderId: String,
    private val link: String
) : SingleHitHostInterceptor(hosts) {
    /**
     * host may be null; it is logged and forwarded as is, together with fixed type 4.
     */
    override fun hitHost(host: String?) {
        LogUtils.i("命中域名:$host")

        model.uploadCheck2Hit(
            context,
            4,
            orderId,
            link,
            host
        )
    }
}
