package com.calmevel.common.bean

import androidx.annotation.Keep
import java.io.Serializable

/**
 * All values are in milliseconds. For example, faceVerifyAwait 600000 is ten minutes. The defaults
 * hold when the server omits a field.
 */
@Keep
class GlobalTimeBean : Serializable {
    /**
     *Long  弹窗状态请求间隔 单位:毫秒
     */
    var dialogStatusInterval: Long = 10000

    /**
     *Long  【通知车主协助】弹窗等待  单位:毫秒
     */
    var faceAwaitOwnerAssist: Long = 180000

    /**
     *Long  【人脸识别-通知车主扫码】弹窗等待时间  单位:毫秒
     */
    var faceAwaitOwnerScan: Long = 125000

    /**
     *Long  【人脸识别】等待时间  单位:毫秒
     */
    var faceVerifyAwait: Long = 600000

    /**
     *Long  banner轮播间隔 单位:毫秒
     */
    var bannerLoopInterval: Long = 4000
}
