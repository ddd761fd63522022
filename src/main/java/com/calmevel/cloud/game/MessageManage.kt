/*
 * Sends typed messages to the cloud game session through the HmcpVideoView passed in at
 * construction. The content is encoded to JSON, wrapped in a CloudGameMessageBean, and encoded
 * again before it is sent. The send result is only written to the log.
 */
package com.calmevel.cloud.game

import com.calmevel.cloud.game.bean.CloudGameMessageBean
import com.calmevel.cloud.game.enums.MessageTypeEnum
import com.calmevel.cloud.game.utils.LogcatUtils
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.privilin.hmcp.enums.MessageType
import com.privilin.hmcp.widgets.HmcpVideoView
import java.util.concurrent.LinkedBlockingQueue

class MessageManage(val videoView: HmcpVideoView) {
    //消息发送队列
    val messageQueue = LinkedBlockingQueue<CloudGameMessageBean>()
    private val gson: Gson = GsonBuilder().disableHtmlEscaping().create()

    private fun sendMessage() {
    }
    fun sendMessage(type: MessageTypeEnum, content: Any?) {
        // The content is encoded to JSON first, so the bean's data field holds a JSON text. A null
        // content is replaced by an empty string before encoding.
        val message =CloudGameMessageBean(type, gson.toJson(content ?: ""))
        var json = gson.toJson(message)
        // Every message goes out as MessageType.PAY_TYPE, whatever MessageTypeEnum is given, and
        // the callback only logs the outcome.
        videoView.sendMessage(json, MessageType.PAY_TYPE) { isSuccess, msg ->
            LogcatUtils.log("向服务器发送消息:$isSuccess" + "  mid:" + msg + "  msg:" + json)
        }
    }
}
