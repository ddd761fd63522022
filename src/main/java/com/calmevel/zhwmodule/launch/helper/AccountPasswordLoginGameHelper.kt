/*
 * Starts a game for an order by account and password, inside a coroutine on StartGame.scope. A
 * failed local check or null launch parameters end the coroutine without a message. Otherwise the
 * parameters go to the start-game listener and the app named by their packageName is opened.
 */
package com.calmevel.zhwmodule.launch.helper

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.calmevel.zhwmodule.launch.StartGame
import com.calmevel.zhwmodule.launch.utils.AccountPasswordGameUtils
import kotlinx.coroutines.launch

class AccountPasswordLoginGameHelper {

    fun startGame(orderId: String?) {
        StartGame.scope.launch {
            val passInfoBean = AccountPasswordGameUtils.checkLocalContextSafety(orderId)
            if(!passInfoBean){
                return@launch
            }
            //查询游戏参数
            val bean = StartGame.httpApiHelper.queryAccountPasswordParams(orderId) ?: return@launch
            //当前最上层的Activity
            val tempActivity = ActivityUtils.getTopActivity()
            // If no Activity is on top, the listener is not told and the game is not launched.
            tempActivity?.let {
                // The listener gets the parameters before launchApp runs, so it has them even if
                // the launch then throws.
                StartGame.startGameEvent?.onGetPassParams(it, orderId, bean)
                //启动游戏
                try {
                    // An exception here is caught, printed and shown as a short toast that
                    // includes its message.
                    AppUtils.launchApp(bean.packageName)
                } catch (e: Exception) {
                    e.printStackTrace()
                    //跳转游戏失败
                    ToastUtils.showShort("启动游戏失败，请稍后再试:" + e.message)
                }
            }
        }
    }

}
