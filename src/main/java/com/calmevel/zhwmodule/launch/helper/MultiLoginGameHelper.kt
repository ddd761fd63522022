/*
 * Starts a game through MultiAppHelper inside a coroutine. MultiGameUtils first checks the
 * environment using the two LauncherGameInfo values, and a failed check ends the coroutine. If it
 * passes, the listener is told and the order is started with its data and an expiry.
 */
package com.calmevel.zhwmodule.launch.helper

import com.blankj.utilcode.util.ActivityUtils
import com.calmevel.common.bean.LauncherGameInfo
import com.calmevel.zhwmodule.launch.StartGame
import com.calmevel.zhwmodule.launch.utils.MultiGameUtils
import com.calmevel.zhwmodule.multi.MultiAppHelper
import kotlinx.coroutines.launch

class MultiLoginGameHelper {

    /**
     * expireMilliSecond is multiplied by 1000 before it is passed on, so 3600 becomes 3,600,000; a
     * null value becomes 0.
     */
    fun startGame(
        orderId: String,
        zhbOrderId: String,
        orderData: String,
        expireMilliSecond: Long?,
        launcherInfoVo: LauncherGameInfo?,
        launcherGameInfo: LauncherGameInfo?
    ) {
        StartGame.scope.launch {
            val checkFlag = MultiGameUtils.checkLaunchEnvironment(orderId, launcherInfoVo, launcherGameInfo)
            if (!checkFlag) {
                return@launch
            }
            //调用游戏启动
            StartGame.startGameEvent?.onMultiGameLaunch(orderId, zhbOrderId)
            //当前最上层的Activity
            val tempActivity = ActivityUtils.getTopActivity()
            //启动分身游戏
            MultiAppHelper.getInstance(tempActivity).actionStart(
                orderId,
                orderData,
                (expireMilliSecond ?: 0L) * 1000L
            )
        }
    }

}
