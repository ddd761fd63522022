package com.calmevel.zubajie.router

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.Utils
import com.calmevel.cloud.game.bean.CloudGameConfigBean
import com.calmevel.cloud.game.callback.OnLaunchGameCallback
import com.calmevel.router.RouterManage

/** Runs the routes the cloud-game screen asks for (renewal, its dialogs' buttons) on the screen in front. */
class CloudGameLaunchCallback : OnLaunchGameCallback {

    override fun launchGameSucceed(bean: CloudGameConfigBean) {
    }

    override fun gameStop() {
    }

    override fun onRouter(router: String?) {
        // Null or empty routes are ignored.
        if (router.isNullOrEmpty()) return
        // Falls back to the application context when no activity is in front.
        RouterManage.executeRouter(ActivityUtils.getTopActivity() ?: Utils.getApp(), router)
    }
}
