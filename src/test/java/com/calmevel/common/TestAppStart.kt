package com.calmevel.common

import android.app.Application
import com.blankj.utilcode.util.Utils
import com.calmevel.httpmodule.HttpConfigBuilder
import com.calmevel.httpmodule.HttpManager
import com.calmevel.router.RouterManage
import com.calmevel.track.TrackSDK
import com.calmevel.zubajie.base.ActivityLoadingImp
import com.calmevel.zubajie.base.ActivityPageStatusImp
import com.calmevel.zubajie.base.BaseActivitySwitchAnim
import com.vallario.base.BaseLibrary
import com.vallario.base.BaseLibraryConfig
import com.vallario.network.NetworkLibrary

/**
 * The app-start initialisation of MainApplication.onCreate (same calls, same order), for tests
 * whose application is not MainApplication. Left out are the calls on classes not yet in the build
 * (build/excluded-sources.txt: ChannelUtils, the app's ParamsInterceptor and result handlers, the
 * app module's ImRouter) and the privacy-gated SDKs.
 * Does nothing when the application is MainApplication, which has done it already.
 * Routers are registered once per test JVM sandbox, as RouterManage keeps them statically.
 */
object TestAppStart {
    private var routersRegistered = false

    fun start(app: Application) {
        if (app.javaClass.name == "com.calmevel.zubajie.MainApplication") return
        Utils.init(app)
        HttpConfigBuilder()
            .setOpenLog(false)
            .setOpenCurlLog(false)
            .init()
        NetworkLibrary.init(
            HttpManager.baseUrl(),
            mapOf("ZHW_HOST" to HttpManager.zhwBaseUrl())
        )
        BaseLibrary.init(
            app, BaseLibraryConfig()
                .setLoadingModelImp(ActivityLoadingImp())
                .setPageStatusModelImp(ActivityPageStatusImp())
                .setActivitySwitchAnim(BaseActivitySwitchAnim())
        )
        if (!routersRegistered) {
            RouterManage.registerRouter(com.calmevel.common.router.ImRouter())
            routersRegistered = true
        }
        TrackSDK.init(app, false)
    }
}
