package com.calmevel.zubajie

import android.app.Application
import android.content.Context
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.Utils
import com.calmevel.cloud.game.CloudGameSDK
import com.calmevel.common.utils.ChannelUtils
import com.calmevel.common.utils.DeviceInfoManage
import com.calmevel.download.DownloadManager
import com.calmevel.httpmodule.HttpConfigBuilder
import com.calmevel.httpmodule.HttpManager
import com.calmevel.router.RouterManage
import com.calmevel.track.TrackSDK
import com.calmevel.zhwmodule.launch.StartGame
import com.calmevel.zhwmodule.launch.StartGameEventCallback
import com.calmevel.zubajie.base.ActivityLoadingImp
import com.calmevel.zubajie.base.ActivityPageStatusImp
import com.calmevel.zubajie.base.BaseActivitySwitchAnim
import com.calmevel.zubajie.net.ParamsInterceptor
import com.calmevel.zubajie.page.login.activity.LoginManager
import com.calmevel.zubajie.router.CloudGameLaunchCallback
import com.calmevel.zubajie.net.RequestApiExceptionHandler
import com.calmevel.zubajie.net.RequestResultHandler
import com.calmevel.zubajie.utils.BuglyUtil
import com.library.im.callback.OnRouterReceiveCallback
import com.library.im.service.ImMessageService
import com.vallario.base.BaseLibrary
import com.vallario.base.BaseLibraryConfig
import com.vallario.network.NetworkLibrary

/**
 * The app's Application (declared in the manifest). It sets up, in order: the utilcode helpers,
 * the channel, the Rx network stack (HttpManager through [HttpConfigBuilder]) and the coroutine
 * one ([NetworkLibrary]) with the shared [ParamsInterceptor] and the result handlers, the base
 * page library, the URL routers (with the cloud-game screen's routes), the track SDK and the game-launch callback. The crash report and analytics SDKs read
 * device data, so they start only once the privacy agreement is accepted ([privacySdkInit]).
 *
 * Base URLs: both network stacks read the system property `zhzx.api.baseUrl` first, so the URL
 * given here is only the fallback.
 */
class MainApplication : Application() {

    companion object {
        /** The application context; set first thing in onCreate. */
        lateinit var mContext: Context

        private var privacySdkInitialized = false

        /**
         * Starts the SDKs that may only run after the user accepted the privacy agreement (crash
         * reporting). Called at start when already accepted, and by MainActivity on acceptance;
         * runs once.
         */
        @JvmStatic
        fun privacySdkInit() {
            // Guards against a second call, as when acceptance follows a start-up that already ran
            // it; the flag is not synchronized, so calls must stay on the main thread.
            if (privacySdkInitialized) return
            privacySdkInitialized = true
            BuglyUtil.init(mContext)
            LoginManager.init(mContext)
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Set before anything else, since privacySdkInit and other code read mContext.
        mContext = this
        // Utils.init comes before the steps that use the utilcode helpers, such as ActivityUtils
        // in the router callback.
        Utils.init(this)
        ChannelUtils.initChannel(this)
        initHttp()
        DownloadManager.setupOnApplicationOnCreate(this)
        BaseLibrary.init(
            this, BaseLibraryConfig()
                .setLoadingModelImp(ActivityLoadingImp())
                .setPageStatusModelImp(ActivityPageStatusImp())
                .setActivitySwitchAnim(BaseActivitySwitchAnim())
        )
        // Two different ImRouter classes, one from this app and one from the common module; both
        // are registered.
        RouterManage.registerRouter(com.calmevel.zubajie.router.ImRouter())
        RouterManage.registerRouter(com.calmevel.common.router.ImRouter())
        // a route the IM server pushes runs like any other, on the screen in front
        ImMessageService.onReceiveRouter = OnRouterReceiveCallback { router ->
            RouterManage.executeRouter(ActivityUtils.getTopActivity() ?: this, router)
        }
        CloudGameSDK.setOnLaunchGameCallback(CloudGameLaunchCallback())
        TrackSDK.init(this, BuildConfigHolder.DEBUG)
        TrackSDK.setLogLevel(null)          // every track type on
        StartGame.setStartGameEventCallback(StartGameEventCallback())
        // When the user has not agreed yet, MainActivity calls privacySdkInit on acceptance
        // instead.
        if (DeviceInfoManage.isAgreePrivacy()) {
            privacySdkInit()
        }
    }

    private fun initHttp() {
        // One interceptor instance is shared by both network stacks, so both add the same
        // parameters.
        val paramsInterceptor = ParamsInterceptor()
        HttpConfigBuilder()
            .setOpenLog(BuildConfigHolder.DEBUG)
            .setOpenCurlLog(false)
            .addInterceptor(paramsInterceptor)
            .setResultHandler(RequestApiExceptionHandler())
            .init()
        // The system property zhzx.api.baseUrl, when set, overrides this URL in NetworkLibrary.
        NetworkLibrary.init(
            HttpManager.baseUrl(),
            mapOf("ZHW_HOST" to HttpManager.zhwBaseUrl()),
            listOf(paramsInterceptor),
            RequestResultHandler()
        )
    }

    /**
     * The constant is false, so request and track logging stays off in every build.
     */
    private object BuildConfigHolder {
        /** Logging of requests and tracks; off as in a release build. */
        const val DEBUG = false
    }
}
