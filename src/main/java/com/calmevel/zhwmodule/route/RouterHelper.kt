/*
 * Turns fixed route paths into router requests and hands each one to RouterManage with the given
 * context. None of these methods returns a result.
 */
package com.calmevel.zhwmodule.route

import android.content.Context
import com.calmevel.router.RouterManage
import com.calmevel.router.expand.toRouter

object RouterHelper {

    /**
     *启动充值钻石界面
     */
    fun startGemWall(context: Context) {
        val request = "/user/common/gemWallet".toRouter()
        RouterManage.executeRouter(context, request)
    }

    fun finishOrderDetail(context: Context){
        val request = "/action/finish/orderDetail".toRouter()
        RouterManage.executeRouter(context, request)
    }

    fun startOrderDetail(context: Context, orderId: String) {
        // The order id goes into the route string as the orderNo query parameter.
        val request = "/app/order/detail?orderNo=$orderId".toRouter()
        RouterManage.executeRouter(context, request)
    }
}
