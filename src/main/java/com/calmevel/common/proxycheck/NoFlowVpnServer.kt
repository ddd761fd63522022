/*
 * A foreground VpnService that sets up a tunnel with one address and no routes, so a VPN is active
 * on the device but carries no traffic. start and stop send intents tagged "open" or "close" to
 * onStartCommand. "open" posts a notification, builds the tunnel and sets isRun; any other tag
 * releases everything. Results are reported through ProxyCheckHelper.operationResultListener.
 */
package com.calmevel.common.proxycheck

import res.DrawableIds

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.VpnService
import android.os.Build
import android.os.ParcelFileDescriptor

import androidx.core.app.NotificationCompat

import com.blankj.utilcode.util.AppUtils

import kotlin.random.Random

/**
 *
 * @Description:  绑定VPN服务，但不向VPN服务传输任何流量
 *
 */
class NoFlowVpnServer : VpnService() {
    /**
     * The tunnel's file descriptor; it is set only by a successful establish and closed in
     * releaseResource.
     */
    private var descriptor: ParcelFileDescriptor? = null
    private fun createNotification(ctx: Context): Notification {
        // Notification channels exist only from API 26; channel id "1000" must match the id the
        // builder uses below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val nm = ctx.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val nc = NotificationChannel("1000", "本地通知", NotificationManager.IMPORTANCE_LOW)
            nc.lightColor = Color.BLUE
            nc.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
            nm.createNotificationChannel(nc)
        }
        val builder = NotificationCompat.Builder(ctx, "1000")
        builder.setContentTitle(AppUtils.getAppName() + "上号服务").setContentText(
            AppUtils.getAppName() + "上号服务正在保护您的上号安全"
        ).setSmallIcon(DrawableIds.notificationIcon).setTicker("safety module")
        return builder.build()
    }

    /**
     * This is shared by onDestroy, onRevoke and the close command. For a close command it runs
     * twice, because stopSelf leads to onDestroy, so the listener can be called more than once.
     */
    private fun releaseResource() {
        try {
            descriptor?.close()
            stopForeground(true)
            stopSelf()
            isRun = false
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // The listener always gets true here, even if closing the descriptor threw.
            ProxyCheckHelper.operationResultListener?.onResult(true)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        releaseResource()
    }

    //当VPN授权被撤销后，会回调此方法，此处应将资源释放
    override fun onRevoke() {
        super.onRevoke()
        releaseResource()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (intent?.getStringExtra("tag") == "open") {
            // The notification id is random in 1..10000. startForeground runs before the tunnel is
            // built, because a service started with startForegroundService must enter the
            // foreground soon after it starts.
            startForeground(Random.Default.nextInt(1, 10001), createNotification(this))

            val builder = Builder()
            builder.setSession("不接管任何流量的VPN")
            // Only an address is added and addRoute is never called, so no traffic goes into the
            // tunnel.
            builder.addAddress("10.0.0.2", 32)
            // establish returns null if VPN consent hasn't been granted; the method then returns
            // early, without setting isRun or calling the listener.
            descriptor = builder.establish() ?: return START_NOT_STICKY
            isRun = true
            ProxyCheckHelper.operationResultListener?.onResult(true)
        } else {
            releaseResource()
        }
        // NOT_STICKY means the system won't restart the service after its process is killed.
        return START_NOT_STICKY
    }

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, NoFlowVpnServer::class.java)
            intent.putExtra("tag", "open")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // From API 26 on, starting this service from the background must use
                // startForegroundService.
                context.startForegroundService(intent)
            } else {
                context.startService(intent)
            }
        }

        /**
         * A process-wide flag, set after establish succeeds and cleared in releaseResource; stop
         * checks it.
         */
        var isRun = false
        fun stop(context: Context) {
            if (isRun) {
                val intent = Intent(context, NoFlowVpnServer::class.java)
                intent.putExtra("tag", "close")
                context.startService(intent)
            } else {
                // When nothing is running, stop reports success at once without touching the
                // service.
                ProxyCheckHelper.operationResultListener?.onResult(true)
            }
        }
    }
}
