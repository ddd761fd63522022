/*
 * Turns each launch stage into local side effects. It stores the scan pattern, scan parameters and
 * credentials on LaunchGame, and saves the last cloud and multi-platform order ids to local
 * storage. For scan launches it starts the game in a coroutine. That coroutine runs on this
 * class's own MainScope, separate from StartGame's.
 */
package com.calmevel.zhwmodule.launch

import android.app.Activity
import com.blankj.utilcode.util.ScreenUtils
import com.calmevel.zhwmodule.bean.GameLaunchModelBean
import com.calmevel.zhwmodule.bean.PassInfoBean
import com.calmevel.zhwmodule.bean.ScanLaunchParamsBean
import com.calmevel.zhwmodule.bean.ScanLoginCheckParams
import com.calmevel.zhwmodule.game.LaunchGame
import com.calmevel.zhwmodule.utils.LocalDataUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class StartGameEventCallback : StartGameEvent() {
    var scope: CoroutineScope = MainScope()

    override fun onGetLaunchModel(orderId: String?, data: GameLaunchModelBean) {
        // Each launch-model callback overwrites the scan pattern, so the latest order's pattern
        // wins.
        LaunchGame.setScanRegular(data.qrLinkPattern)
    }

    override fun onCloudGameLaunch(orderId: String, zhbOrderId: String) {
        // Both ids are saved under fixed keys, so only the most recent cloud order is kept.
        LocalDataUtils.put("LastCloudZHBOrderId", zhbOrderId)
        LocalDataUtils.put("LastCloudOrderId", orderId)
    }

    override fun onGetScanParams(
        orderId: String?,
        zhbOrderId: String?,
        data: ScanLaunchParamsBean,
        checkParams: ScanLoginCheckParams
    ) {
        LaunchGame.saveLastLaunchGame(data.packageName)
        // A null zhbOrderId is passed on as an empty string.
        LaunchGame.setParams(orderId, zhbOrderId ?: "", data, checkParams)
    }

    override fun onGetPassParams(context: Activity, orderId: String?, data: PassInfoBean) {
        // The credentials are stored before the screen-lock check, so they are set even when the
        // window is not shown.
        LaunchGame.setAccountPassword(data.accountNo, data.pass)
        // The copy-account-password window is shown only when the screen is not locked.
        if (!ScreenUtils.isScreenLock()) {
            LaunchGame.windowManage.showCopyAccountPassword(context)
        }
    }

    override fun onMultiGameLaunch(orderId: String, zhbOrderId: String) {
        // Unlike the cloud case, only the zhb order id is saved here.
        LocalDataUtils.put("LastMultiZHBOrderId", zhbOrderId)
    }

    override fun onScanGameLaunch(context: Activity) {
        //第一步，触发启动游戏
        scope.launch {
            // This runs on the main thread after being dispatched, and this method does not wait
            // for it.
            LaunchGame.launchGame(context)
        }
    }
}
