package com.calmevel.zubajie.utils

import com.blankj.utilcode.util.qnydaVh_2

class NoticeUtils {

    companion object {
        /**
         * 是否打开通知
         */
        fun getNoticeStatus() = if (qnydaVh_2.SsmLqTWEZrg()) "1" else "0"

    }
}
