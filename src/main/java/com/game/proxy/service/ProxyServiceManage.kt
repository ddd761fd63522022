package com.game.proxy.service

import android.os.ParcelFileDescriptor

import com.game.proxy.GameProxy
import com.game.proxy.activity.VpnOperateActivity
import com.game.proxy.notice.NotificationManage
import com.game.proxy.socket.SocketManage
import com.game.proxy.thread.BaseRunnable
import com.game.proxy.thread.GlobalThreadManage
import com.game.proxy.utils.LogUtils

import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.nio.ByteBuffer
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.launch

/**
 * 正向代理: connects to the relay and shakes hands; once the relay answers, the VPN is opened
 * (VpnOperateActivity asks for consent) and the packets of the VPN interface are passed to the
 * relay as they are, and the relay's packets written back to the interface.
 */
class ProxyServiceManage(private val service: VpnProxyService) {
    private val LOG_TAG = "ProxyServiceManage"

    @Volatile
    private var vpnInterface: ParcelFileDescriptor? = null

    private var readRunnable: BaseRunnable? = null

    private var writeRunnable: BaseRunnable? = null

    fun openProxyService() {
        // Set before connecting, so a remote drop of this session reconnects.
        GameProxy.proxyIsReconnect.set(true)
        NotificationManage.startForegroundNotification(service, "代理服务", "正在连接代理服务器")
        GameProxy.debugCallback?.resetProxyNumber()
        // False means the socket never opened. The handshake result arrives later through
        // onShakeHands.
        SocketManage.connectProxySocket { isConnect ->
            if (isConnect) {
                SocketManage.sendProxyShakeHands()
            } else {
                onShakeHands(false)
            }
        }
    }

    /** The relay answered the handshake, or the socket could not be opened. */
    fun onShakeHands(success: Boolean) {
        if (success) {
            GameProxy.mainScope.launch {
                GameProxy.openProxyCallback?.onSocketConnect()
            }
            // A reconnect's handshake does not reopen a VPN that is already open.
            if (vpnInterface == null) {
                VpnOperateActivity.openVpn(service)
            }
        } else {
            SocketManage.closeProxySocket()
            GameProxy.mainScope.launch {
                GameProxy.openProxyCallback?.onSocketConnectFailure()
            }
        }
    }

    fun openVpn() {
        if (vpnInterface != null) {
            return
        }
        // A null result leaves vpnInterface null, so a later handshake tries again.
        val established = service.createEstablish() ?: return
        vpnInterface = established
        // The relay's own socket must not run through the VPN it serves.
        SocketManage.getProxySocket()?.let { service.protect(it) }
        NotificationManage.startForegroundNotification(service, "代理服务", "代理服务运行中")
        // Both tasks share the one descriptor, which closeProxyService closes after stopping them.
        readRunnable = VpnReadRunnable(established).also { GlobalThreadManage.submit(it) }
        writeRunnable = VpnWriteRunnable(established).also { GlobalThreadManage.submit(it) }
    }

    fun closeProxyService() {
        readRunnable?.stop()
        writeRunnable?.stop()
        readRunnable = null
        writeRunnable = null
        try {
            vpnInterface?.close()
        } catch (e: IOException) {
            LogUtils.loge(LOG_TAG, "关闭VPN失败:$e")
        }
        vpnInterface = null
        SocketManage.closeProxySocket()
        SocketManage.proxyIsConnect.set(false)
        GameProxy.proxyIsRun.set(false)
        // Undelivered relay packets are dropped, so a new session never writes old ones.
        VpnDataManage.networkToDeviceQueue.clear()
        GameProxy.debugCallback?.updateProxyStatus("已关闭")
        LogUtils.log(LOG_TAG, "代理服务已关闭")
    }

    /** Device -> relay: every packet read from the VPN interface. */
    private class VpnReadRunnable(private val vpn: ParcelFileDescriptor) : BaseRunnable() {
        override fun run() {
            val input = FileInputStream(vpn.fileDescriptor)
            val buffer = ByteArray(32 * 1024)
            try {
                while (!Thread.interrupted()) {
                    val read = input.read(buffer)
                    // A negative read ends the loop; zero-length reads are skipped.
                    if (read < 0) {
                        break
                    }
                    if (read > 0) {
                        // Copied because the same array is filled by the next read.
                        SocketManage.proxySendData(ByteBuffer.wrap(buffer.copyOf(read)))
                        GameProxy.debugCallback?.updateProxySendNumber()
                        GameProxy.sdkEvent?.sendRequest()
                    }
                }
            } catch (e: IOException) {
                LogUtils.log("VpnReadRunnable", "VPN读取结束:$e")
            }
        }
    }

    /** Relay -> device: every packet the relay sent back, written to the VPN interface. */
    private class VpnWriteRunnable(private val vpn: ParcelFileDescriptor) : BaseRunnable() {
        override fun run() {
            val output = FileOutputStream(vpn.fileDescriptor)
            try {
                while (!Thread.interrupted()) {
                    // The timed poll lets the interrupt check run at least every 100 ms while
                    // idle.
                    val buffer = VpnDataManage.networkToDeviceQueue.poll(100, TimeUnit.MILLISECONDS) ?: continue
                    // Writes from position to limit, allowing for the array offset; the buffer
                    // must be array-backed.
                    output.write(buffer.array(), buffer.arrayOffset() + buffer.position(), buffer.remaining())
                }
            } catch (e: InterruptedException) {
                LogUtils.log("VpnWriteRunnable", "VPN写入结束")
            } catch (e: IOException) {
                LogUtils.log("VpnWriteRunnable", "VPN写入结束:$e")
            }
        }
    }
}
