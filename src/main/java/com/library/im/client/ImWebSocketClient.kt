/*
 * Wraps a Java-WebSocket client for the IM link and turns incoming JSON frames into calls on an
 * OnRouterEventCallback. A server hello frame is answered with a route hello that carries userId,
 * evn and the package name. Route frames are dispatched by action to routing, success, handshake
 * or reconnect callbacks. Abnormal closes and errors also ask for a reconnect, which leaves the
 * retry policy to the callback.
 */
package com.library.im.client

import android.annotation.SuppressLint
import android.text.TextUtils
import android.util.Log

import com.blankj.utilcode.util.AppUtils
import com.google.gson.Gson
import com.library.im.bean.ImMessageBean
import com.library.im.callback.OnRouterEventCallback
import com.library.im.service.ImMessageService

import java.net.URI

import org.java_websocket.client.WebSocketClient
import org.java_websocket.framing.CloseFrame
import org.java_websocket.handshake.ServerHandshake

@SuppressLint("LongLogTag")
class ImWebSocketClient(
    uri: URI ,
    val evn: String = "dev",
    val userId :Long ,
    val callback: OnRouterEventCallback
): WebSocketClient(uri) {

    override fun onOpen(handshake: ServerHandshake?) {
        Log.i(ImMessageService.LOG_TAG,"连接已打开")
    }

    override fun onClose(code: Int, reason: String?, remote: Boolean) {
        Log.i(ImMessageService.LOG_TAG,"关闭连接 code:$code reason:$reason remote:$remote")
        // Only a non-normal close (any code other than 1000) triggers a reconnect, so a deliberate
        // close(CloseFrame.NORMAL) from the service does not restart the link.
        if (code != CloseFrame.NORMAL){
            callback.onReconnect()
        }
    }

    override fun onMessage(message: String?) {
        if (TextUtils.isEmpty(message)) return

        Log.i(ImMessageService.LOG_TAG,"收到消息:$message")

        // Malformed JSON or a failed send is caught here and only printed, so one bad frame is
        // dropped without the exception reaching the WebSocket library.
        try {
            message?.let {
                val bean = Gson().fromJson(it, ImMessageBean::class.java)
                when (bean.type) {
                    "hello" -> {
                        val data = ImMessageBean()
                        data.action = "hello"
                        data.type = "route"
                        data.userId = userId
                        data.active = evn
                        data.pkgName = AppUtils.getAppPackageName()
                        send(data.toJson())
                        Log.i(ImMessageService.LOG_TAG,"向IM服务器发送数据:${data.toJson()}")
                    }
                    "route" -> {
                        when (bean.action) {
                            "run" -> {
                                // A run action without a route is ignored.
                                bean.route?.let { callback.routerMessage(it) }
                            }
                            "failure" -> callback.onReconnect()
                            "success" -> callback.onConnectSucceed()
                            "hello" -> callback.onHandshakeIng()
                            else -> {}
                        }
                    }
                    else -> {}
                }
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    override fun onError(ex: Exception?) {
        Log.i(ImMessageService.LOG_TAG,"连接异常 error:$ex")
        callback.onReconnect()
    }

    fun onReconnect(){
        callback.onReconnect()
    }
}
