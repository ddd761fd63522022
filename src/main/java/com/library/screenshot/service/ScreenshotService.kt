package com.library.screenshot.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.library.screenshot.notice.NotificationManage

/**
 * Foreground service of the media-projection type that Android Q and later require while the
 * screen is captured; it only holds the notification.
 */
class ScreenshotService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null

    /**
     * Starting the service is what raises the notification. Not sticky: the system does not
     * restart the service after its process is killed.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        NotificationManage.startScreenshotsNotification(this, "截图服务", "正在截取屏幕")
        return START_NOT_STICKY
    }
}
