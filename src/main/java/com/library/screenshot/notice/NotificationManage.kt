/*
 * Builds a basic notification and uses it to move a service to the foreground, either in general
 * or with the media-projection service type from Android Q on. Both start methods increment the
 * shared notificationId counter and then call showNotification, which on Android O and later also
 * registers the channel and points the builder at it.
 */
package com.library.screenshot.notice

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.pm.ServiceInfo
import android.os.Build
import androidx.annotation.DrawableRes
import androidx.core.app.NotificationCompat
import com.library.screenshot.R

/**
 * 通知管理
 */
internal object NotificationManage {

    const val NOTIFICATION_CHANNEL_ID = "ScreenshotNotification"
    const val CHANNEL_ID = "ScreenshotNotificationId"
    const val CHANNEL_NAME = "截图服务"
    /**
     * Starts at 1 and is incremented before each use, so the first foreground notification gets id
     * 2.
     */
    private var notificationId = 1

    /*
    * 展示通知
    * */
    private fun showNotification(
        context: Context?,
        title: String?,
        message: String?,
        @DrawableRes icon: Int = R.drawable.lib_screenshot_ic_screenshot_icon,
    ): Notification {
        // A null context makes this cast throw, so a context is required in practice.
        val notificationManager = context?.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // CHANNEL_ID is only the constructor value; on O and later it is replaced by
        // NOTIFICATION_CHANNEL_ID, the channel registered below.
        val builder = NotificationCompat.Builder(context!!, CHANNEL_ID)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            val channel = NotificationChannel(
                NOTIFICATION_CHANNEL_ID,
                CHANNEL_NAME,
                NotificationManager.IMPORTANCE_DEFAULT
            )

            channel.setShowBadge(false)
            notificationManager.createNotificationChannel(channel)
            builder.setChannelId(NOTIFICATION_CHANNEL_ID)
        }

        return builder.setSmallIcon(icon)
            .setContentTitle(title)
            .setContentText(message)
            .build()
    }

    /*
    设置前台后台通知
     */
    fun startForegroundNotification(
        service: Service?,
        title: String,
        message: String,
        @DrawableRes icon: Int = R.drawable.lib_screenshot_ic_screenshot_icon
    ) {
        notificationId++
        val notification = showNotification(service, title, message, icon)
        service?.startForeground(notificationId, notification)
    }

    /*
    设置前台后台通知(截图专用)，Android Q 及以上以媒体投影类型启动前台服务
    * */
    fun startScreenshotsNotification(
        service: Service?,
        title: String,
        message: String,
    ) {
        notificationId++
        val notification =
            showNotification(service, title, message, R.drawable.lib_screenshot_ic_screenshot_icon)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            service?.startForeground(notificationId, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PROJECTION)
        } else {
            // Below Q the fixed id 1 is used, not the incremented counter.
            service?.startForeground(1, notification)
        }
    }
}
