/*
 * Shows packet counters and status text for a forward proxy and a reverse proxy inside a
 * LinearLayout. Each public method launches a coroutine on the main dispatcher, so the Long
 * counters and TextViews are only touched on the main thread, whatever thread the caller uses.
 * Update methods add one to a counter and make its view visible, reset methods zero a pair, and
 * status methods ignore null.
 */
package com.game.proxy.view

import TRPgvw.DyHjv_2
import TRPgvw.XYHDEb_2
import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class DataFloatWindow(context: Context) : LinearLayout(context) {
    private val proxyDataNumberView: TextView
    private val proxyReceiveNumberView: TextView
    private val reverseProxyDataNumberView: TextView
    private val reverseProxyReceiveNumberView: TextView
    private val proxyStatusView: TextView  // 正向代理服务器状态
    private val reverseProxyStatusView: TextView  // 反向代理服务器状态
    /**
     * Every launch below names Dispatchers.Main explicitly, so all UI writes are queued on the
     * main thread.
     */
    private val scope = MainScope()
    /**
     * These counters are read and written only inside main-thread coroutines, so calls from
     * several threads are serialized without locks: two concurrent calls queue two tasks and the
     * count goes 0, 1, 2.
     */
    private var proxySendNumber = 0L
    private var proxyReceiveNumber = 0L
    private var reverseProxySendNumber = 0L
    private var reverseProxyReceiveNumber = 0L
    init {
        // Inflation must come first, because the findViewById lookups below search this view's
        // newly attached children.
        View.inflate(context, XYHDEb_2.eBDtVatvqsPl, this)
        proxyDataNumberView = findViewById(DyHjv_2.SsmLqTWEZrg)
        proxyReceiveNumberView = findViewById(DyHjv_2.eBDtVatvqsPl)
        reverseProxyDataNumberView = findViewById(DyHjv_2.DyHjv)
        reverseProxyReceiveNumberView = findViewById(DyHjv_2.XYHDEb)
        proxyStatusView = findViewById(DyHjv_2.tyobiRNfUgT)
        reverseProxyStatusView = findViewById(DyHjv_2.BWuRYZeEmoGx)
    }
    /**
     * Zeroes both forward counters and rewrites their text but leaves visibility unchanged, so a
     * view that was never shown stays hidden.
     */
    fun resetProxyNumber() {
        scope.launch(Dispatchers.Main) {
            proxyReceiveNumber = 0
            proxySendNumber = 0
            proxyReceiveNumberView.text =
                "代理端接收数据包数量:$proxyReceiveNumber"
            proxyDataNumberView.text = "代理端发送数据包数量:$proxySendNumber"
        }
    }
    /**
     * Reverse-side counterpart of resetProxyNumber, with the same visibility rule.
     */
    fun resetReverseProxyNumber() {
        scope.launch(Dispatchers.Main) {
            reverseProxySendNumber = 0
            reverseProxyReceiveNumber = 0
            reverseProxyDataNumberView.text =
                "反向代理端发送数据包数量:$reverseProxySendNumber"
            reverseProxyReceiveNumberView.text =
                "反向代理端接收数据包数量:$reverseProxyReceiveNumber"
        }
    }

    /**
     * Each call adds exactly one, and the first call makes the view visible.
     */
    fun updateProxyReceiveNumber() {
        scope.launch(Dispatchers.Main) {
            proxyReceiveNumber += 1
            proxyReceiveNumberView.text =
                "代理端接收数据包数量:$proxyReceiveNumber"
            proxyReceiveNumberView.visibility = VISIBLE
        }
    }
    fun updateProxySendNumber() {
        scope.launch(Dispatchers.Main) {
            proxySendNumber += 1
            proxyDataNumberView.text = "代理端发送数据包数量:$proxySendNumber"
            proxyDataNumberView.visibility = VISIBLE
        }
    }
    /**
     * A null status is ignored, keeping the previous text and visibility.
     */
    fun updateProxyStatus(status: String?) {
        scope.launch(Dispatchers.Main) {
            if (status != null) {
                proxyStatusView.visibility = VISIBLE
                proxyStatusView.text = "正向代理服务器状态:$status"
            }
        }
    }

    fun updateReverseProxyReceiveNumber() {
        scope.launch(Dispatchers.Main) {
            reverseProxyReceiveNumber += 1
            reverseProxyReceiveNumberView.text =
                "反向代理端接收数据包数量:$reverseProxyReceiveNumber"
            reverseProxyReceiveNumberView.visibility = VISIBLE
        }
    }

    fun updateReverseProxySendNumber() {
        scope.launch(Dispatchers.Main) {
            reverseProxySendNumber += 1
            reverseProxyDataNumberView.text =
                "反向代理端发送数据包数量:$reverseProxySendNumber"
            reverseProxyDataNumberView.visibility = VISIBLE
        }
    }

    /**
     * Same null rule as updateProxyStatus; text and visibility change in one main-thread task, so
     * their order is not observable.
     */
    fun updateReverseProxyStatus(status: String?) {
        scope.launch(Dispatchers.Main) {
            if (status != null) {
                reverseProxyStatusView.text = "反向代理服务器状态:$status"
                reverseProxyStatusView.visibility = VISIBLE
            }
        }
    }
}
