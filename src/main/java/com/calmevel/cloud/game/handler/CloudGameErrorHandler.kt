/*
 * Turns an error report from the video view into a blocking dialog. The error string is parsed as
 * JSON, and status, errorCode and errorCodeWithoutCid are read from its data object and shown as
 * the message. Dismissing the dialog exits the game through CloudGameSDK. If parsing fails, the
 * exception is only printed and no dialog appears.
 */
package com.calmevel.cloud.game.handler

import android.app.Activity

import com.alibaba.fastjson.JSON
import com.calmevel.cloud.game.CloudGameSDK
import com.calmevel.cloud.game.utils.LogcatUtils
import com.calmevel.cloud.game.view.CloudGameView
import com.privilin.hmcp.enums.ErrorType
import com.privilin.hmcp.widgets.HmcpVideoView

class CloudGameErrorHandler(
    private val activity: Activity,
    private val view: HmcpVideoView,
    private val customView: CloudGameView
) {
    fun handler(type: ErrorType, error: String) {
        LogcatUtils.loge("发生错误:type:$type info:$error")
        try {
            // If the text is not JSON or has no data object, the lookups below throw into the
            // catch, and nothing is shown.
            val jsonObject = JSON.parseObject(error).getJSONObject("data")
            val status = jsonObject.getInteger("status")
            val errorCode = jsonObject.getInteger("errorCode")
            val errorCodeWithoutCid = jsonObject.getString("errorCodeWithoutCid")
            val errorTips = "状态:${status}\n错误码:${errorCode}\nCID:${errorCodeWithoutCid}"
            customView.showCommonDialog(
                message = errorTips,
                positiveMsg = "我知道了",
                onDismiss = {
                    CloudGameSDK.exitGame()
                }
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
