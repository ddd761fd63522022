// Stand-in for com.blankj:utilcode (NotificationUtils): only the members this project calls.
package com.blankj.utilcode.util;

import android.app.NotificationManager;
import android.content.Context;

/** Notification settings of this app. */
public final class NotificationUtils {

    private NotificationUtils() {
    }

    public static boolean areNotificationsEnabled() {
        NotificationManager nm =
                (NotificationManager) Utils.getApp().getSystemService(Context.NOTIFICATION_SERVICE);
        return nm != null && nm.areNotificationsEnabled();
    }
}
