/*
 * Reacts to middleware messages. handler parses the text with Gson into a MiddleWareMessageBean,
 * and handlerMessage branches on its type together with the launch type and user type held in the
 * custom view's config. A logout or an invalid authorization ends in a dialog whose dismissal
 * exits the game. A successful authorization marks the shared video config as authorized and
 * prompts the user to finish the flow. Message types not listed are ignored.
 */
package com.calmevel.cloud.game.handler

import android.app.Activity
import android.text.TextUtils

import com.calmevel.cloud.game.CloudGameSDK
import com.calmevel.cloud.game.bean.MiddleWareMessageBean
import com.calmevel.cloud.game.enums.LaunchTypeEnum
import com.calmevel.cloud.game.view.CloudGameView
import com.google.gson.Gson
import com.privilin.hmcp.widgets.HmcpVideoView

class CloudGameMessageHandler(
    private val activity: Activity,
    private val view: HmcpVideoView,
    private val customView: CloudGameView
) {

    private fun handlerMessage(bean: MiddleWareMessageBean) {
        // Read once up front. A null config gives a null launchType, which falls into the empty
        // else branches.
        val launchType = customView.config?.launchType
        when (bean.type) {
            //退出登录
            "AUTHORIZATION_LOGIN_OUT" -> {
                // Only RENT_USER_TYPE users get the logout dialog; other user types ignore this
                // message.
                if (customView.config?.userType == CloudGameSDK.RENT_USER_TYPE) {
                    customView.showCommonDialog(
                        message = "检测到游戏已退出登录，请重新启动游戏上号",
                        positiveMsg = "我知道了",
                        onDismiss = {
                            CloudGameSDK.exitGame()
                        }
                    )
                }
            }

            //授权状态无效
            "AUTHORIZATION_INVALID" -> {
                when (launchType) {
                    LaunchTypeEnum.租号 -> {
                        customView.showCommonDialog(
                            message = "云游戏登录失败，请返回订单页重新启动",
                            positiveMsg = "我知道了",
                            onDismiss = {
                                CloudGameSDK.exitGame()
                            }
                        )
                    }

                    else -> {
                    }
                }
            }

            //授权成功
            "AUTHORIZATION_SUCCEED" -> {
                when (launchType) {
                    LaunchTypeEnum.托管, LaunchTypeEnum.更新授权 -> {
                        // Set before the dialog is shown, so the status is already 1 while the
                        // prompt is still open and regardless of how it is dismissed.
                        CloudGameSDK.currentVideoConfig.authorizationStatus = 1
                        customView.showCommonDialog(
                            message = "点击【开始游戏】确认已正常上号，再点击上方【我已登录】按钮完成授权",
                            positiveMsg = "我知道了",
                            onDismiss = {
                            }
                        )
                    }

                    else -> {
                    }
                }
            }
        }
    }

    fun handler(message: String?) {
        try {
            // Null or empty input returns early without invoking Gson.
            if (TextUtils.isEmpty(message)) {
                return
            }
            val messageBean = Gson().fromJson(message, MiddleWareMessageBean::class.java)
            if (messageBean != null) {
                handlerMessage(messageBean)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
