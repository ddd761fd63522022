/*
 * Reports whether the app may post notifications, as the string "1" or "0".
 */
package com.calmevel.zubajie.utils

import com.blankj.utilcode.util.NotificationUtils

class NoticeUtils {

    companion object {
        /**
         * 是否打开通知
         */
        fun getNoticeStatus() = if (NotificationUtils.areNotificationsEnabled()) "1" else "0"

    }
}
