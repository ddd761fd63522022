/*
 * Parses scene notifications and keeps the custom view's resolution label in sync. handler reads
 * sceneId and a nested extraInfo JSON string. handlerStatus updates the label on the play scene
 * and on a successful cred switch, and toasts the outcome of the switch. Parse errors and a
 * missing sceneId are caught and printed.
 */
package com.calmevel.cloud.game.handler

import android.app.Activity

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.calmevel.cloud.game.utils.LogcatUtils
import com.calmevel.cloud.game.utils.ToastUtils
import com.calmevel.cloud.game.view.CloudGameView
import com.privilin.hmcp.widgets.HmcpVideoView

class CloudGameSceneHandler(
    private val activity: Activity,
    private val view: HmcpVideoView,
    private val customView: CloudGameView
) {

    var currentStatus = 0

    // 根据场景更新清晰度信息
    private fun handlerStatus(sceneId: String, extraInfo: JSONObject?) {
        if (sceneId == "play") {
            // A missing cur_rate or extraInfo sets an empty label.
            customView.updateResolutionInfo(extraInfo?.getString("cur_rate") ?: "")
        } else if (sceneId == "cred") {
            val result = extraInfo?.getInteger("result")
            // Only a result of exactly 1 counts as success. A missing result or any other value
            // shows the failure toast.
            if (result != null && result == 1) {//切换清晰度
                customView.updateResolutionInfo(extraInfo?.getString("cur_rate") ?: "")
                ToastUtils.toast("切换清晰度成功")
            } else {
                ToastUtils.toast("切换清晰度失败，请稍后重试")
            }
        }
    }

    fun handler(json: String) {
        LogcatUtils.log("CloudGameSceneHandler:$json")
        try {
            val jsonObject = JSON.parseObject(json)
            val sceneId = jsonObject.getString("sceneId")
            val extraInfo = JSON.parseObject(jsonObject.getString("extraInfo"))
            handlerStatus(sceneId!!, extraInfo)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
