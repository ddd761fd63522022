/*
 * Runs the IM connection as a started Service driven by intents. start sends address, userId, evn
 * and isOpen=true, stop sends isOpen=false, and onStartCommand opens or closes the socket to
 * match. Routes received over the socket are parsed into ImBusinessBean values and posted on the
 * main thread to imMessageLiveData, which subscribeIm fans out by operation. Only one delayed
 * reconnect is queued at a time, and activity lifecycle events re-check whether the socket is
 * still open.
 */
package com.library.im.service

import android.annotation.SuppressLint
import android.app.Service
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.IBinder
import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ThreadUtils
import com.library.im.bean.ImBusinessBean
import com.library.im.callback.OnCheckImConnectStatusCallback
import com.library.im.callback.OnRouterEventCallback
import com.library.im.callback.OnRouterReceiveCallback
import com.library.im.client.ImWebSocketClient
import com.library.im.livedata.SingleLiveEvent
import com.library.im.task.ReconnectTask

import java.net.URI
import java.util.concurrent.TimeUnit

import org.java_websocket.framing.CloseFrame

@SuppressLint("LongLogTag")
class ImMessageService: Service() {

    companion object{
        const val LOG_TAG = "IMMessage"
        /**
         * Every routed message is posted here first, and the per-operation events filter from it.
         */
        internal val imMessageLiveData = MutableLiveData<ImBusinessBean>()
        /**
         * Not used by subscribeIm, which keeps a separate event for each operation.
         */
        internal val subscribeLiveData = SingleLiveEvent<ImBusinessBean>()
        /**
         * Keyed by operation code. Entries are never removed, so each subscribed operation keeps
         * its forever observer for as long as the class is loaded.
         */
        private val subscribeEvents = HashMap<Int, SingleLiveEvent<ImBusinessBean>>()
        @JvmStatic
        var onReceiveRouter: OnRouterReceiveCallback? = null

        @JvmStatic
        fun start(context: Context,address: String,userId:Long,evn :String){
            val intent = Intent(context, ImMessageService::class.java)
            intent.putExtra("evn", evn)
            intent.putExtra("address", address)
            intent.putExtra("userId", userId)
            intent.putExtra("isOpen", true)
            context.startService(intent)
        }

        fun stop(context: Context){
            val intent = Intent(context, ImMessageService::class.java)
            intent.putExtra("isOpen", false)
            context.startService(intent)
        }

        @JvmStatic
        fun subscribeIm(operation: Int): SingleLiveEvent<ImBusinessBean> {
            // One forever observer and one event per operation; repeated calls reuse them.
            return subscribeEvents.getOrPut(operation) {
                val event = SingleLiveEvent<ImBusinessBean>()
                imMessageLiveData.observeForever {
                    // Example: a route with operation=5 reaches only the event returned by
                    // subscribeIm(5), and a null operation matches no event. observeForever
                    // requires the main thread, so subscribeIm must be called there.
                    if (it.operation == operation) event.value = it
                }
                event
            }
        }
    }

    private val statusCheckCallback = object : OnCheckImConnectStatusCallback(){
        override fun onCheckImStatus() {
            onCheckConnectStatus()
        }
    }

    private var imWebSocketClient: ImWebSocketClient? = null
    internal var reconnectTask: ReconnectTask? = null

    private fun onCheckConnectStatus(){
        imWebSocketClient?.let {
            if (!it.isOpen){// 连接已断开,需要重连
                it.onReconnect()
            }
        }
    }

    private fun start(address: String,userId:Long,evn :String){
        // Removing before adding stops repeated start intents from registering the lifecycle
        // callback twice.
        ActivityUtils.removeActivityLifecycleCallbacks(statusCheckCallback)
        ActivityUtils.addActivityLifecycleCallbacks(statusCheckCallback)
        // An empty address leaves any existing socket untouched but still installs the status
        // check.
        if (address.isEmpty()) return

        imWebSocketClient?.let {
            // Closing with NORMAL means the old client's onClose does not ask for a reconnect.
            it.close(CloseFrame.NORMAL)
            imWebSocketClient = null
        }
        val webSocketClient = ImWebSocketClient(URI(address), evn, userId,object : OnRouterEventCallback {
            override fun onConnectSucceed() {
                Log.i(LOG_TAG,"IM 服务连接成功 userId:$userId")
                reconnectTask?.let {
                    ThreadUtils.cancel(it)
                    reconnectTask = null
                }
            }

            override fun routerMessage(router: String) {
                Log.i(LOG_TAG,"IM 执行路由:$router")
                onReceiveRouter?.onReceiveRouter(router)
                try {
                    val data = Uri.parse(router)
                    // Example: a route ending in ?operation=7&content=hi gives ImBusinessBean(7,
                    // "hi"). A missing operation gives 0, and a non-numeric one gives null.
                    val operation = data.getQueryParameter("operation") ?: "0"
                    val content = data.getQueryParameter("content") ?: ""
                    Log.i(LOG_TAG,"解析出来的Content:$content")
                    val bean = ImBusinessBean(operation.toIntOrNull(), content)
                    // LiveData.setValue must run on the main thread, and socket callbacks arrive
                    // off it.
                    ThreadUtils.runOnUiThread {
                        imMessageLiveData.value = bean
                    }
                }catch (e:Exception){
                    e.printStackTrace()
                    Log.i(LOG_TAG,"IM消息异常:$e")
                }
            }

            override fun onReconnect() {
                // This null check stops errors, abnormal closes and status checks from stacking
                // several delayed retries.
                if (reconnectTask != null) return
                reconnectTask = ReconnectTask {
                    // Reconnects whichever client is current when the delay ends, not necessarily
                    // the one that failed.
                    imWebSocketClient?.reconnect()
                    reconnectTask = null
                }
                // Runs after 3000 ms on a cached pool thread, and onConnectSucceed cancels it if
                // the link recovers first.
                reconnectTask?.let { ThreadUtils.executeByCachedWithDelay(it,3000,TimeUnit.MILLISECONDS) }
            }

            override fun onHandshakeIng() {
                Log.i(LOG_TAG,"IM握手中...")
            }
        })
        imWebSocketClient = webSocketClient
        webSocketClient.connect()
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.i(LOG_TAG,"IM Service onDestroy")
        imWebSocketClient?.let { it.close() }
        imWebSocketClient = null
        ActivityUtils.removeActivityLifecycleCallbacks(statusCheckCallback)
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        intent?.let {
            val isOpen = it.getBooleanExtra("isOpen", false)
            if (isOpen) {
                val evn = it.getStringExtra("evn") ?: ""
                val address = it.getStringExtra("address") ?: ""
                val userId = it.getLongExtra("userId", 0)
                start(address,userId,evn)
            } else {
                stop(CloseFrame.NORMAL)
                stopSelf()
                stopForeground(true)
            }
        }
        // START_STICKY lets the system recreate the service with a null intent, which intent?.let
        // skips, so no socket opens until a new start intent arrives.
        return START_STICKY
    }

    /**
     * A code other than NORMAL makes the client's onClose ask for a reconnect.
     */
    fun stop(code: Int = CloseFrame.NORMAL){
        imWebSocketClient?.let { it.close(code) }
    }
}
