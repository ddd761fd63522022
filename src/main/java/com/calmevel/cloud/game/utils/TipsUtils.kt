/*
 * Maps a status code string to the Chinese tip text shown to the user. Four codes have their own
 * message, and any other code falls back to the default message that the session has ended.
 */
package com.calmevel.cloud.game.utils

class TipsUtils {
    companion object{
        fun getTips(code:String) :String{
            var msg = "本次体验已到时，即将退出云游戏"
            when(code){
                "100007" -> {
                    msg = "云游戏登录失败，请选用其它账号，很抱歉给您带来不好的体验"
                }

                "100004" -> {
                    msg = "因触发登录验证无法上号，请选用其它账号，很抱歉给您带来不好的体验"
                }

                "100008" -> {
                    msg = "号主正在进行验证，请返回订单详情等待号主完成验证"
                }

                "100009" -> {
                    msg = "租客已登录游戏，即将退出云游戏"
                }
            }
            return msg
        }
    }
}
