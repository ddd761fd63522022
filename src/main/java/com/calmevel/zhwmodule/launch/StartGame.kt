/*
 * Starts a game for an order. It records the order id, fires a tracking event, then in a
 * main-thread coroutine runs a launch check, fetches the launch mode and hands off to one of four
 * helpers based on the mode's status. The registered StartGameEvent hears about the mode before
 * the hand-off. If no callback has been set, that notification is skipped without error. The
 * scope, config and HTTP helper are single instances shared by every launch.
 */
package com.calmevel.zhwmodule.launch

import com.calmevel.common.bean.LauncherGameInfo
import com.calmevel.zhwmodule.launch.helper.AccountPasswordLoginGameHelper
import com.calmevel.zhwmodule.launch.helper.CloudLoginGameHelper
import com.calmevel.zhwmodule.launch.helper.HttpApiHelper
import com.calmevel.zhwmodule.launch.helper.MultiLoginGameHelper
import com.calmevel.zhwmodule.launch.helper.ScanLoginGameHelper
import com.calmevel.zhwmodule.launch.utils.TrackUtils
import kotlin.jvm.JvmStatic
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

object StartGame {

    internal var startGameEvent: StartGameEvent? = null
    /**
     * MainScope dispatches on the Android main thread, so each launch's network calls and
     * callbacks resume there.
     */
    internal val scope = MainScope()
    internal val startGameConfig: StartGameConfig by lazy {
        StartGameConfig()
    }
    val httpApiHelper: HttpApiHelper by lazy {
        HttpApiHelper()
    }

    fun launch(orderId: String, zhbOrderId: String, orderData: String, launcherInfoVo: LauncherGameInfo?, launcherGameInfo: LauncherGameInfo?) {
        // The config is one shared instance, so a second launch overwrites this id.
        startGameConfig.orderId = orderId
        TrackUtils.launchGame()
        scope.launch {
            //登录检测
            if (httpApiHelper.launchCheck(orderId) != true) {
                // Any result other than true, including null, stops the launch before the mode is
                // queried.
                return@launch
            }
            // If queryLaunchType returns null, the coroutine ends and no helper starts.
            httpApiHelper.queryLaunchType(orderId)?.also { model ->
                //获取启动模式
                startGameEvent?.onGetLaunchModel(orderId, model)
                // A status outside 1 to 4 matches no branch. For example, status 5 only triggers
                // onGetLaunchModel, and nothing is launched.
                when (model.status) {
                    1 -> {//扫码登录
                        ScanLoginGameHelper().startGame(orderId, zhbOrderId)
                    }
                    2 -> {//云端挂机
                        CloudLoginGameHelper().startGame(orderId, zhbOrderId)
                    }
                    3 -> {//多平台登录
                        // Only this branch receives orderData, the mode's expireMilliSecond and
                        // both launcher infos.
                        MultiLoginGameHelper().startGame(orderId, zhbOrderId, orderData, model.expireMilliSecond, launcherInfoVo, launcherGameInfo)
                    }
                    4 -> {//账号密码登录
                        AccountPasswordLoginGameHelper().startGame(orderId)
                    }
                }
            }
        }
    }


    @JvmStatic
    fun setStartGameEventCallback(imp: StartGameEvent) {
        // This replaces any earlier callback; only one is held at a time.
        this.startGameEvent = imp
    }
}
