package com.calmevel.zhwmodule.bean

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Serializable so the whole face state can be passed in a Bundle or Intent; countdownSecond and
 * faceStatus stay mutable.
 */
@Keep
data class GameOrderFaceVo(
    //app是否展示是否开启平稳回复游戏页面，项目上 true 展示，false 不展示
    val showRestartPeaceGameNotice: Boolean = false,
    val showRestartPeaceGameNoticeId: Long,

    //服务端返回到描述
    val faceDesc: String,

    //游戏暂停的文案
    val timeStopDesc: String,

    //倒计时的秒数，单位秒
    var countdownSecond: Int,
    val countupSecond: Int,
    val addMinute: Int,

    //是否需要暂停游戏了： true 需要暂停 false 继续游戏
    val timeStop: Boolean,

    //跳转到接入人脸的页面
    val route: String? = "",

    //游戏验脸的step
    var faceStatus: Int = 0
) : Serializable
