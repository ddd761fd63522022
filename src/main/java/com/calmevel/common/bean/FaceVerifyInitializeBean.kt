/*
 * Face verification payload: both IDs default to empty strings and the count to null.
 */
package com.calmevel.common.bean

import androidx.annotation.Keep

@Keep
class FaceVerifyInitializeBean {
    var certifyId: String? = ""

    var orderNo: String? = ""

    /**
     * 今日人脸识别次数
     */
    var todayCheckTimes: Long? = null
}
