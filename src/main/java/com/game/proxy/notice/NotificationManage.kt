/*
 * Builds the proxy's notification and uses it to put a service in the foreground. Both
 * startForegroundNotification overloads and getForegroundNotification go through showNotification,
 * which on Android 8.0 and later first registers a channel. The start variants always use
 * notification id 1, so repeated calls replace the one notification. The four-argument variant
 * passes a foreground service type only on Android 10 and later.
 */
package com.game.proxy.notice

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.os.Build

import androidx.core.app.NotificationCompat

import com.game.proxy.GameProxy

object NotificationManage {
    //Notification渠道ID
    const val CHANNEL_ID: String = "GameProxyNotificationId"
    //Notification渠道名称
    const val CHANNEL_NAME: String = "代理通知通道"
    //Channel ID
    const val NOTIFICATION_CHANNEL_ID: String = "GameProxyNotification"

    private fun showNotification(context: Context?, title: String, message: String): Notification {
        val manager = context?.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // On Android 8.0+ the channel id is replaced below by NOTIFICATION_CHANNEL_ID, so
        // CHANNEL_ID remains only on older versions, where channels don't exist.
        val builder = NotificationCompat.Builder(context, CHANNEL_ID)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                NOTIFICATION_CHANNEL_ID,
                CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT
            )
            channel.setShowBadge(false)
            // Runs on each call; re-creating an existing channel leaves its importance unchanged.
            manager.createNotificationChannel(channel)
            builder.setChannelId(NOTIFICATION_CHANNEL_ID)
        }
        return builder
            .setSmallIcon(GameProxy.noticeIcon)
            .setContentTitle(title)
            .setContentText(message)
            .build()
    }

    /**
     * 启动前台通知
     * @param service 服务
     * @param title 标题
     * @param message 信息
     */
    fun startForegroundNotification(service: Service?, title: String, message: String) {
        val notification = showNotification(service, title, message)
        service?.startForeground(1, notification)

    }

    /**
     * 启动前台通知
     * @param service 服务
     * @param title 标题
     * @param message 信息
     * @param type 类型
     */
    fun startForegroundNotification(
        service: Service?,
        title: String,
        message: String,
        type: Int
    ) {
        val notification = showNotification(service, title, message)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // The three-argument startForeground exists only from API 29.
            service?.startForeground(1, notification, type)
        } else {
            service?.startForeground(1, notification)
        }
    }
    /**
     * 获取前台通知
     * @param service 服务
     * @param title 标题
     * @param message 信息
     */
    fun getForegroundNotification(service: Service?, title: String, message: String):Notification {
        // Only builds the notification; the service is not put in the foreground.
        return showNotification(service, title, message)
    }

}
