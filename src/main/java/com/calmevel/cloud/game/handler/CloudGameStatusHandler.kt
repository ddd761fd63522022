/*
 * Turns status callback strings into on-screen reactions during a cloud game session. handler
 * parses each JSON string, stores its code in currentStatus and passes the code with its optional
 * data object to handlerStatus. handlerStatus picks one reaction per code: it plays or reconnects
 * the video view, shows dialogs, tips or toasts on the custom view, or opens the floating ball
 * menu. Codes with no branch are only recorded.
 */
package com.calmevel.cloud.game.handler

import android.app.Activity
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.ThreadUtils
import com.calmevel.cloud.game.CloudGameSDK
import com.calmevel.cloud.game.expand.safetyExecute
import com.calmevel.cloud.game.utils.LogcatUtils
import com.calmevel.cloud.game.utils.TipsUtils
import com.calmevel.cloud.game.utils.ToastUtils
import com.calmevel.cloud.game.view.CloudGameView
import com.calmevel.cloud.game.view.FloatingBallView
import com.privilin.hmcp.utils.StatusCallbackUtil
import com.privilin.hmcp.widgets.HmcpVideoView

class CloudGameStatusHandler(
    private val activity: Activity,
    private val view: HmcpVideoView,
    private val customView: CloudGameView,
    private val floatRootView: FloatingBallView,
) {

    /**
     * Holds the last status code passed to handler. It stays 0 until the first callback and also
     * changes for codes that have no branch.
     */
    var currentStatus = 0

    /**
     * Data may be null, so every branch reads it through safe calls. A missing key yields fallback
     * text, or no tip at all for code 31.
     */
    private fun handlerStatus(status: Int, data: JSONObject?) {
        when (status) {
            1 -> {
                //引擎准备就绪，开始游戏
                view.play()
            }
            15 -> {
                //体验时长已到
                customView.showCommonDialog(content = "本次体验已到时，即将退出云游戏", btnLeft = "我知道了") {
                    CloudGameSDK.exitGame()
                }
            }
            29 -> {
                val errorData = data
                val msg = StringBuilder()
                // With null data, both lines show the literal text "null", because appending a
                // null String writes that word.
                msg.append("错误描述:").append(errorData?.getString("errorMessage"))
                msg.append("\n")
                msg.append("错误码:").append(errorData?.getString("errorCode"))
                customView.showCommonDialog(content = msg.toString(), btnLeft = "我知道了") {
                    CloudGameSDK.exitGame()
                }
            }
            31 -> {
                val tip = data?.getString("tip")
                // An empty or missing tip is dropped rather than shown as a blank three-second
                // tip.
                if (tip.isNullOrEmpty()) {
                    return
                }
                customView.showCommonTips(tip, duration = 3000L)
            }
            42 -> {
                // The dialog for this code is built inside safetyExecute, unlike the dialogs in
                // the other branches.
                safetyExecute {
                    customView.showCommonDialog(
                        content = TipsUtils.getTips(data?.getString("stateChangeReason") ?: ""),
                        btnLeft = "我知道了"
                    ) {
                        CloudGameSDK.exitGame()
                    }
                }
            }
            102 -> {
                // Only rental configs get the menu, since a null config does not equal true. The
                // menu is posted to the UI thread one second after this callback.
                if (customView.config?.isRent() == true) {
                    ThreadUtils.runOnUiThreadDelayed({
                        floatRootView.showMenuDialog()
                    }, 1 * 1000)
                }
            }
            11 -> {
                customView.showCommonDialog(content = "长时间未操作，网络连接已断开", btnLeft = "重新连接") {
                    view.startPlay()
                }
            }
            24 -> {
                customView.showCommonDialog(content = "服务异常终止，即将退出云游戏", btnLeft = "我知道了") {
                    CloudGameSDK.exitGame()
                }
            }
            5 -> {
                ToastUtils.toast(data?.getString("data") ?: "当前为非WiFi网络环境，请注意流量消耗")
            }
            6 -> {
                customView.showCommonDialog(content = "网络连接不稳定，请点击重试", btnLeft = "重新连接") {
                    //检查订单状态后重新连接
                    CloudGameSDK.checkOrderStatus {
                        view.reconnection()
                    }
                }
            }
        }
    }

    fun handler(json: String) {
        LogcatUtils.log("状态变化:$json")
        val data = JSON.parseObject(json)
        val status = data.getInteger(StatusCallbackUtil.STATUS)
        var statusData: JSONObject? = null
        try {
            // A missing or non-object data value is caught here, so the status is still recorded
            // and handled with null data.
            statusData = data.getJSONObject(StatusCallbackUtil.DATA)
        } catch (e: Exception) {
            // data is missing or not an object; handle the status without it
        }
        // The code is recorded before dispatch, so currentStatus already holds the new code while
        // its dialog or action runs.
        this.currentStatus = status
        handlerStatus(status, statusData)
    }
}
