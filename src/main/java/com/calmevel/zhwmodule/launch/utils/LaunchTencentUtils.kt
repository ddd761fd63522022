package com.calmevel.zhwmodule.launch.utils

import android.app.Activity
import com.calmevel.zhwmodule.bean.ScanLaunchParamsBean
import com.calmevel.zhwmodule.launch.StartGame

object LaunchTencentUtils {
    /**
     * Starts the scan-login game for the parameters already handed to the launch callback
     * (onGetScanParams): the callback's onScanGameLaunch starts the game and its float windows.
     */
    fun launchTencentGame(activity: Activity, bean: ScanLaunchParamsBean) {
        // bean is not read here. Nothing happens when no launch callback is registered.
        StartGame.startGameEvent?.onScanGameLaunch(activity)
    }
}
