/*
 * Loads an order's detail from the main API, attaches the matching ZHW order record fetched
 * through a second host, and publishes the result in orderDetailData. On the first successful
 * load, accountChannel 2 also sets the Monkey credentials and starts ZuHaoWangBridge; later loads
 * only replace the value. A refund request passes the returned string to the router.
 */
package com.calmevel.zubajie.page.order

import com.blankj.utilcode.util.ActivityUtils
import com.calmevel.common.utils.SystemConfigUtils
import com.calmevel.router.RouterManage
import com.calmevel.zhwmodule.MonkeyDataManager
import com.calmevel.zhwmodule.ZuHaoWangBridge
import com.calmevel.zubajie.page.common.api.MainApiService
import com.calmevel.zubajie.page.order.bean.OrderDetailBean
import com.vallario.base.viewmodel.BaseViewModel
import com.vallario.expand.safetyExecute
import com.vallario.network.expand.getApiService
import com.vallario.network.expand.getDefaultApiService
import com.vallario.network.expand.safeApiRequest
import com.vallario.network.request.ApiRequest
import androidx.lifecycle.MutableLiveData

class OrderDetailActivityViewModel : BaseViewModel() {

    private val apiService = getDefaultApiService(MainApiService::class.java)
    /**
     * Same interface built for the "ZHW_HOST" key; here it is used only for getZhwOrderDetail.
     */
    private val zhwService = getApiService("ZHW_HOST", MainApiService::class.java)

    val orderDetailData: MutableLiveData<OrderDetailBean> = MutableLiveData()

    /**
     * 连接租号网的IM服务，开启消息接收
     */
    private fun connectZhwImService(bean: OrderDetailBean?) {
        safetyExecute {
            // Missing bean fields become empty strings, so values from an earlier order are
            // overwritten rather than kept.
            MonkeyDataManager.monkeyToken = bean?.monkeyToken ?: ""
            MonkeyDataManager.monkeyUserId = bean?.monkeyUserId ?: ""
            ZuHaoWangBridge.start(
                activity,
                SystemConfigUtils.getSysConfigBean()?.monkeyWsDomain.orEmpty(),
                bean?.monkeyUserId.orEmpty()
            )
        }
    }

    fun applyRefund(orderNo: String?) {
        safeApiRequest<String> {
            setApi { apiService.verifyBeforeRequestRefund(orderNo.orEmpty()) }
            onLoading { showLoading("正在申请退款") }
            // The success string is treated as a route and run on whichever activity is currently
            // on top.
            onSuccess { RouterManage.executeRouter(ActivityUtils.getTopActivity(), it) }
            onHideLoading { dismissLoading() }
        }
    }

    fun getOrderDetail(orderNo: String?) {
        safeApiRequest<OrderDetailBean> {
            setApi { apiService.getOrderDetail(orderNo.orEmpty()) }
            onBeforeHandler {
                // The token is reset on every load, while monkeyUserId is set only when the IM
                // connection starts.
                MonkeyDataManager.monkeyToken = it?.monkeyToken.orEmpty()
                if (it != null) {
                    // The ZHW lookup uses the bean's outOrderId, so the bean passed on already
                    // carries zhwOrderInfo.
                    it.zhwOrderInfo = ApiRequest.safeApiRequestAwait {
                        zhwService.getZhwOrderDetail(it?.outOrderId.orEmpty())
                    }
                }
                it?.timestamp = this.timestamp
                it
            }
            onSuccess {
                // Failures never set the value, so the first success after earlier failures still
                // starts the IM connection once.
                if (orderDetailData.value == null) {//第一次请求成功，连接IM服务器
                    //只有猴子帐号登录时，需要连接IM服务
                    if (it.accountChannel == 2) {
                        connectZhwImService(it)
                    }
                }
                orderDetailData.value = it
            }
            // orderDetailData keeps any earlier value here.
            onFailed { msg, _ ->
                changePageStatus(2, msg)//订单详情数据请求失败，把页面状态切换成错误状态
            }
        }
    }
}
