/*
 * Starts a cloud game for an order once the 海马云 permission type is granted. The top Activity is
 * read once to ask for the permission and read again inside the callback. The launch uses whatever
 * Activity is on top when the answer arrives.
 */
package com.calmevel.zhwmodule.launch.helper

import com.blankj.utilcode.util.ActivityUtils
import com.calmevel.cloud.game.CloudGameSDK
import com.calmevel.cloud.game.enums.LaunchTypeEnum
import com.calmevel.permission.RxPermissionUtils
import com.calmevel.zhwmodule.launch.StartGame

class CloudLoginGameHelper {

    fun startGame(orderId: String, zhbOrderId: String) {
        val tempActivity = ActivityUtils.getTopActivity()
        RxPermissionUtils.requestPermission(
            tempActivity,
            RxPermissionUtils.PermissionType.海马云,
            {
                // A denied request does nothing; when granted, the listener is told before
                // CloudGameSDK launches with the 租号 launch type.
                if (it) {
                    //调用游戏启动
                    StartGame.startGameEvent?.onCloudGameLaunch(orderId, zhbOrderId)
                    //启动云游戏
                    CloudGameSDK.launchGame(
                        ActivityUtils.getTopActivity(),
                        orderId,
                        LaunchTypeEnum.租号
                    )
                }
            }
        )
    }

}
