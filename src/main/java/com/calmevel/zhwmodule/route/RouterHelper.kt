package com.calmevel.zhwmodule.route

import android.content.Context
import com.calmevel.router.RouterManage
import com.calmevel.router.expand.toRouter

/**
 * Starts screens by route path, so the target pages are resolved by RouterManage.
 */
object RouterHelper {

    /**
     *启动充值钻石界面
     */
    fun startGemWall(context: Context) {
        val request = toRouter("/user/common/gemWallet")
        RouterManage.executeRouter(context, request)
    }

    /**
     * This is an action route, so it closes the order detail page rather than opening one.
     */
    fun finishOrderDetail(context: Context){
        val request = toRouter("/action/finish/orderDetail")
        RouterManage.executeRouter(context, request)
    }

    fun startOrderDetail(context: Context, orderId: String) {
        // The order id goes into the query string without encoding. Ids containing "&" or "="
        // would break the parameter.
        val request = toRouter("/app/order/detail?orderNo=$orderId")
        RouterManage.executeRouter(context, request)
    }
}
