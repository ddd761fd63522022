/*
 * Hosts a streamed cloud game in a full-screen activity. onCreate wraps the subclass layout in a
 * FloatingBallView, takes the HmcpVideoView, builds the handler objects and reads the serialized
 * config before calling initData. launchGame then either starts play directly through a Bundle or
 * first requests control when an auth code is set. Player callbacks from HmcpPlayerListener are
 * logged and passed to the matching handler. onSuccess sets up the UI, resolution and delay
 * display, and reports the cloud id. Lifecycle calls are forwarded to the video view, and the
 * start, resume and restart calls run inside CloudGameSDK.checkOrderStatus blocks.
 */
package com.calmevel.cloud.game.base

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.blankj.utilcode.util.WindowUtils
import com.calmevel.cloud.game.CloudGameSDK
import com.calmevel.cloud.game.MessageManage
import com.calmevel.cloud.game.bean.CloudGameConfigBean
import com.calmevel.cloud.game.callback.OnExitGameListener
import com.calmevel.cloud.game.enums.LaunchTypeEnum
import com.calmevel.cloud.game.enums.MessageTypeEnum
import com.calmevel.cloud.game.handler.CloudGameDelayInfoHandler
import com.calmevel.cloud.game.handler.CloudGameErrorHandler
import com.calmevel.cloud.game.handler.CloudGameResolutionHandler
import com.calmevel.cloud.game.handler.CloudGameMessageHandler
import com.calmevel.cloud.game.handler.CloudGamePermissionHandler
import com.calmevel.cloud.game.handler.CloudGameSceneHandler
import com.calmevel.cloud.game.handler.CloudGameStatusHandler
import com.calmevel.cloud.game.utils.LogcatUtils
import com.calmevel.cloud.game.utils.ScreenUtils
import com.calmevel.cloud.game.view.CloudGameView
import com.calmevel.cloud.game.view.FloatingBallView
import com.privilin.hmcp.HmcpManager
import com.privilin.hmcp.beans.Control
import com.privilin.hmcp.beans.ControlInfo
import com.privilin.hmcp.beans.ResolutionInfo
import com.privilin.hmcp.beans.UserInfo
import com.privilin.hmcp.enums.CloudPlayerKeyboardStatus
import com.privilin.hmcp.enums.ErrorType
import com.privilin.hmcp.enums.NetWorkState
import com.privilin.hmcp.enums.ScreenOrientation
import com.privilin.hmcp.listeners.HmcpPlayerListener
import com.privilin.hmcp.listeners.OnContronListener
import com.privilin.hmcp.widgets.HmcpVideoView

/**
 * Subclasses supply the layout, the video view and the custom view. They also provide initData and
 * launchGameSucceed, which this class calls at fixed points in onCreate and onSuccess.
 */
abstract class BaseCloudGameActivity :
    AppCompatActivity(), HmcpPlayerListener, View.OnSystemUiVisibilityChangeListener {

    /**云游戏配置信息*/
    lateinit var config: CloudGameConfigBean
        /**
         * Only onCreate assigns config, from the "config" intent extra. Other code can read it but
         * cannot replace it.
         */
        private set

    /**播放视图*/
    private lateinit var videoView: HmcpVideoView

    /**游戏UI控制*/
    private lateinit var floatRootView: FloatingBallView
    /**
     * Assigned in onCreate before initHandler, because every handler and every failure dialog uses
     * it.
     */
    lateinit var customView: CloudGameView

    /**
     * All handlers are created together in initHandler during onCreate. A player callback that
     * reached one before that would throw UninitializedPropertyAccessException.
     */
    private lateinit var statusHandler: CloudGameStatusHandler
    private lateinit var permissionHandler: CloudGamePermissionHandler
    private lateinit var errorHandler: CloudGameErrorHandler
    private lateinit var sceneHandler: CloudGameSceneHandler
    private lateinit var messageHandler: CloudGameMessageHandler
    private lateinit var delayInfoHandler: CloudGameDelayInfoHandler
    private lateinit var resolutionHandler: CloudGameResolutionHandler
    /**
     * Wraps the video view. It sends ORDER_INFO after a successful launch and UPDATE_ORDER_INFO
     * after control is granted, each carrying the whole config.
     */
    lateinit var messageManage: MessageManage
        private set

    /**获取控制权*/
    private fun getControlPermissions() {
        // Any exception thrown by setUserInfo or contronPlay is caught and shown in a dialog whose
        // confirm exits the game, the same end as a refused request.
        try {
            LogcatUtils.log("开始获取控制权...")
            videoView.setUserInfo(
                UserInfo().apply {
                    userId = config.userId
                    userToken = config.userToken
                    // A null userType is sent as 0.
                    userType = config.userType ?: 0
                }
            )
            // The pin code carries config.authCode, which launchGame only routes here when it is
            // non-empty. IPv6 is off and the camera permission check is on.
            videoView.contronPlay(config.streamType, Control().apply {
                cid = config.cid
                cameraOpenPermissionCheck = true
                accessKeyID = config.accessKeyId
                pinCode = config.authCode
                isIPV6 = false
                // An orientaion of 0 maps to LANDSCAPE, and any other value, e.g. 1, maps to
                // PORTRAIT.
                this.orientation =
                    if (config.orientaion == 0) {
                        ScreenOrientation.LANDSCAPE
                    } else {
                        ScreenOrientation.PORTRAIT
                    }
            }, object : OnContronListener {
                override fun contronResult(
                    isSucceed: Boolean,
                    message: String?
                ) {
                    LogcatUtils.log("开始获取控制权结果：$isSucceed msg:$message")
                    // On success this path only sends the config as UPDATE_ORDER_INFO and never
                    // calls startGame. On failure a null message falls back to a fixed text.
                    if (isSucceed) {
                        messageManage.sendMessage(MessageTypeEnum.UPDATE_ORDER_INFO, config)
                    } else {
                        customView.showCommonDialog(
                            message = message ?: "获取控制权失败",
                            confirmText = "我知道了",
                            confirmBlock = {
                                CloudGameSDK.exitGame()
                            }
                        )
                    }
                }

                // pinCodeResult, controlQuery and controlDistribute do nothing, so only the result
                // and loss callbacks reach the user.
                override fun pinCodeResult(
                    isSucceed: Boolean,
                    message: String?,
                    value1: String?,
                    value2: String?
                ) {
                }

                override fun controlQuery(
                    isSucceed: Boolean,
                    controlInfos: MutableList<ControlInfo>?,
                    arg2: String?
                ) {
                }

                override fun controlDistribute(
                    isSucceed: Boolean,
                    controlInfos: MutableList<ControlInfo>?,
                    arg2: String?
                ) {
                }

                // Control lost during the session gets the same exit-on-confirm dialog as a
                // refused request.
                override fun contronLost() {
                    customView.showCommonDialog(
                        message = "网络不稳定，控制权已丢失，请尝试重新操作",
                        confirmText = "我知道了",
                        confirmBlock = {
                            CloudGameSDK.exitGame()
                        }
                    )
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
            customView.showCommonDialog(
                message = "获取控制权异常:${e}",
                confirmText = "我知道了",
                confirmBlock = {
                    CloudGameSDK.exitGame()
                }
            )
        }
    }

    /**
     * Sets the same user identity as the control path, with a null userType sent as 0, then passes
     * config.configInfo before building the launch Bundle.
     */
    private fun startGame() {
        videoView.setUserInfo(
            UserInfo().apply {
                userId = config.userId
                userToken = config.userToken
                userType = config.userType ?: 0
            }
        )
        videoView.setConfigInfo(config.configInfo)

        val bundle = Bundle()
        bundle.putSerializable(
            "orientation",
            if (config.orientaion == 0) {
                ScreenOrientation.LANDSCAPE
            } else {
                ScreenOrientation.PORTRAIT
            }
        )
        bundle.putInt("playTime", config.playTime)
        bundle.putInt("priority", 0)
        bundle.putString("appName", config.packageName)
        bundle.putString("appChannel", config.appChannel)
        bundle.putString("cToken", config.ctoken)
        bundle.putString("extraId", config.extraId)
        // payStr is always empty, priority is 0 and isShowTime is true, whatever the config holds.
        bundle.putString("payStr", "")
        bundle.putString("protoData", config.protoData)
        bundle.putBoolean("isShowTime", true)
        // An empty or null cid leaves the key out instead of sending an empty string.
        if (!TextUtils.isEmpty(config.cid)) {
            bundle.putString("cid", config.cid)
        }
        bundle.putInt("noInputLimitTime", config.noInputTime)
        // A negative interval, e.g. -1, omits the key, while 0 or more is passed as a Long.
        if (config.cidCacheInterval >= 0) bundle.putLong(
            "cidCacheInterval",
            config.cidCacheInterval
        )
        bundle.putBoolean("allowCompatibleIpv6", false)
        bundle.putInt("streamType", config.streamType)
        bundle.putBoolean("openCameraPermissionCheck", true)
        bundle.putBoolean("archived", config.archived)
        // 日志中不输出 cToken
        LogcatUtils.log("bundle信息:${Bundle(bundle).apply { remove("cToken") }}")

        // The Bundle is passed as built here, cToken included. Only the logged copy above had it
        // removed.
        videoView.play(bundle)
    }

    /**初始化UI*/
    private fun initUI() {
        // Both branches call initView. Rented users, whose userType equals RENT_USER_TYPE, then
        // return and skip the trusteeship view and the window alpha change.
        if (config.userType != CloudGameSDK.RENT_USER_TYPE) {
            floatRootView.initView(config)
        } else {
            floatRootView.initView(config)
            return
        }
        // The 获取控制权 launch type shows a confirm-login prompt and sets the window alpha to 255.
        // Other launch types show the default trusteeship view.
        if (config.launchType == LaunchTypeEnum.获取控制权) {
            floatRootView.showTrusteeshipView(
                pwd = " 请解除验证并确认游戏已登录成功",
                tips = "我已完成"
            )
            // 界面不透明处理
            WindowUtils.setWindowAlpha(window, 255)
        } else {
            floatRootView.showTrusteeshipView()
        }
    }

    /**当前状态为 3 或 11 时，检查订单状态后触发播放*/
    private fun handlerCurrentStatus() {
        // Runs from the video view's click listener, so a tap restarts play only when
        // statusHandler last recorded status 3 or 11. For example, a status of 5 ignores the tap.
        val status = statusHandler.currentStatus
        if (status == 3 || status == 11) {
            CloudGameSDK.checkOrderStatus {
                videoView.startPlay()
            }
        }
    }
    
    /**
     * Reads config through initUI, so it assumes onCreate found the intent extra. The subclass
     * hook runs before the UI is set up.
     */
    override fun onSuccess() {
        Log.i("HmCloudGameSDK", "onSuccess")
        launchGameSucceed()
        initUI()
        // A rented order first matches its best resolution, then shows the network delay.
        resolutionHandler.startHandler(floatRootView, delayInfoHandler)
        LogcatUtils.log("启动游戏成功 cid:${HmcpManager.getInstance().cloudId}")
        messageManage.sendMessage(MessageTypeEnum.ORDER_INFO, config)
        CloudGameSDK.launchGameCallback?.launchGameSucceed(config)
        //投递cid
        CloudGameSDK.cloudGameRepo.uploadData(HmcpManager.getInstance().cloudId)
    }

    override fun onError(errorType: ErrorType?, errorInfo: String?) {
        Log.i("HmCloudGameSDK", "errorType:$errorType errorInfo:$errorInfo")
        // The error reaches errorHandler only when both the type and the info are non-null.
        // Otherwise it is only logged.
        if (errorType != null && errorInfo != null) {
            errorHandler.handler(errorType, errorInfo)
        }
    }

    /**
     * Player errors are only logged here and show nothing to the user.
     */
    override fun onPlayerError(errorCode: String?, message: String?) {
        Log.i("HmCloudGameSDK", "onPlayerError errorCode:$errorCode errorMsg:$message")
        LogcatUtils.loge("onPlayerError:$errorCode msg:$message")
    }

    override fun onInputMessage(message: String?) {
        Log.i("HmCloudGameSDK", "onInputMessage:$message")
        LogcatUtils.loge("onInputMessage:${message}")
    }

    /**
     * A null message is still logged but not forwarded.
     */
    override fun onMessage(message: String?) {
        Log.i("HmCloudGameSDK", "onMessage:$message")
        if (message != null) {
            messageHandler.handler(message)
        }
        LogcatUtils.log("云游戏收到消息:${message}")
    }

    override fun onMiscResponse(message: String?) {
    }

    /**
     * The player call is handed to checkOrderStatus as a block, and super.onStart follows at once
     * without waiting for it. onResume and onRestart follow the same pattern.
     */
    override fun onStart() {
        CloudGameSDK.checkOrderStatus {
            videoView.onStart()
        }
        super.onStart()
    }

    override fun onResume() {
        CloudGameSDK.checkOrderStatus {
            videoView.onResume()
        }
        super.onResume()
    }

    /**
     * Pause and stop go straight to the player with no order-status check.
     */
    override fun onPause() {
        videoView.onPause()
        super.onPause()
    }

    override fun onStop() {
        videoView.onStop()
        super.onStop()
    }

    override fun onRestart() {
        CloudGameSDK.checkOrderStatus {
            videoView.onRestart(0)
        }
        super.onRestart()
    }

    /**
     * The SDK, the floating view and the player are released before the listeners are told. The
     * isInitialized checks cover an activity that was opened without a config.
     */
    override fun onDestroy() {
        CloudGameSDK.release()
        floatRootView.onDestroy()
        videoView.release()
        if (::config.isInitialized && config.launchType == LaunchTypeEnum.托管) {
            // Only the 托管 launch type reports CloudGameSDK.currentVideoConfig.authorizationStatus
            // to the authorization listener.
            CloudGameSDK.authorizationListener?.onAuthorizationResult(
                CloudGameSDK.currentVideoConfig.authorizationStatus
            )
        } else if (::config.isInitialized && config.launchType == LaunchTypeEnum.更新授权) {

        }
        // gameStop is called on every destroy, whatever the launch type or config state.
        CloudGameSDK.launchGameCallback?.gameStop()
        super.onDestroy()
    }

    override fun onPlayStatus(errorCode: Int, time: Long, status: String?) {
        Log.i(
            "HmCloudGameSDK",
            "onPlayStatus status:$errorCode value:$time data:$status"
        )
        LogcatUtils.log("onPlayStatus:$errorCode value:$time data:$status")
    }

    override fun onInputDevice(type: Int, status: Int) {
        Log.i("HmCloudGameSDK", "onInputDevice device:$type operationType:$status")
        LogcatUtils.loge("onInputDevice:$type operationType:$status")
    }

    override fun onCloudDeviceStatus(message: String?) {
        Log.i("HmCloudGameSDK", "onCloudDeviceStatus:$message")
        LogcatUtils.loge("onCloudDeviceStatus:$message")
    }

    override fun onCloudPlayerKeyboardStatusChanged(status: CloudPlayerKeyboardStatus?) {
        Log.i("HmCloudGameSDK", "onCloudPlayerKeyboardStatusChanged:$status")
        LogcatUtils.loge("onCloudPlayerKeyboardStatusChanged:$status")
    }

    /**
     * This is the only path that feeds status strings to statusHandler, whose currentStatus is
     * what handlerCurrentStatus checks.
     */
    override fun HmcpPlayerStatusCallback(status: String?) {
        Log.i("HmCloudGameSDK", "HmcpPlayerStatusCallback:$status")
        LogcatUtils.log("HmcpPlayerStatusCallback:$status")
        if (status != null) statusHandler.handler(status)
    }

    /**游戏UI*/
    abstract fun getViewBinding(): View

    /**视频播放器*/
    abstract fun getVideoView(): HmcpVideoView

    /**游戏内的自定义界面*/
    abstract fun getCloudGameView(): CloudGameView

    /**初始化数据*/
    abstract fun initData()

    /**游戏启动成功*/
    abstract fun launchGameSucceed()

    override fun onInterceptIntent(message: String?) {
        Log.i("HmCloudGameSDK", "onInterceptIntent:$message")
        LogcatUtils.loge("onInterceptIntent:$message")
    }

    /**
     * Null messages are logged but not passed to permissionHandler.
     */
    override fun onPermissionNotGranted(message: String?) {
        Log.i("HmCloudGameSDK", "onPermissionNotGranted:$message")
        if (message != null) {
            permissionHandler.handler(message)
        }
    }

    /**
     * Leaving the queue closes the activity, which leads to the release and callbacks in
     * onDestroy.
     */
    override fun onExitQueue() {
        Log.i("HmCloudGameSDK", "onExitQueue")
        LogcatUtils.log("退出游戏")
        finish()
    }

    /**
     * Null scene messages are dropped after logging.
     */
    override fun onSceneChanged(message: String?) {
        Log.i("HmCloudGameSDK", "onSceneChanged:$message")
        if (message != null) {
            sceneHandler.handler(message)
        }
    }

    override fun onNetworkChanged(netWorkState: NetWorkState?) {
        Log.i("HmCloudGameSDK", "onNetworkChanged:$netWorkState")
        LogcatUtils.log("onNetworkChanged:$netWorkState")
    }

    /**
     * Only info.id is passed to the player, and the other fields of ResolutionInfo are ignored.
     */
    fun switchResolution(info: ResolutionInfo) {
        Log.i("HmCloudGameSDK", "switchResolution:$info")
        videoView.onSwitchResolution(info.id)
    }

    /**
     * The order matters here. The title feature is requested before setContentView as Android
     * requires, floatRootView wraps the content before it is set, and customView and videoView
     * exist before MessageManage and initHandler use them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        // This first hides only the navigation bar. The listener then applies the full immersive
        // set on every visibility change.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        window.decorView.setOnSystemUiVisibilityChangeListener(this)
        ScreenUtils.setScreenPortrait(this)
        val contentView = getViewBinding()
        // 初始化游戏悬浮球
        floatRootView = FloatingBallView(this, contentView)
        setContentView(floatRootView)
        videoView = getVideoView()
        CloudGameSDK.initHmyInstance(videoView)
        customView = getCloudGameView()
        messageManage = MessageManage(videoView)
        initHandler()
        ScreenUtils.setOnSystemUIVisibilityChangeListener(this, videoView)
        // Without the extra the activity shows a toast and stays open. In that case initData is
        // not called, no click or exit listener is set, and launchGame would throw on config.
        if (intent.hasExtra("config")) {
            // The cast assumes the "config" extra is a CloudGameConfigBean; when the extra is
            // absent, config stays uninitialized, so any later access to it throws; onDestroy
            // checks for this first.
            config = intent.getSerializableExtra("config") as CloudGameConfigBean
            initData()
            videoView.setOnClickListener {
                handlerCurrentStatus()
            }
            //设置游戏进程关闭监听器
            CloudGameSDK.setExitGameListener(object : OnExitGameListener {
                override fun exitGame() {
                    finish()
                }
            })
        } else {
            Toast.makeText(this, "配置异常，请检查", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Any visibility change, such as a swipe that reveals the bars, re-applies the immersive flags
     * so the bars hide again.
     */
    override fun onSystemUiVisibilityChange(visibility: Int) {
        setHideVirtualKey()
    }

    private fun setHideVirtualKey() {
        val uiOptions =
            (View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        // IMMERSIVE_STICKY lets swiped-in bars show briefly and hide again without clearing the
        // flags.
        window.decorView.systemUiVisibility = uiOptions
    }

    /**启动游戏*/
    fun launchGame() {
        // TextUtils.isEmpty treats null as empty, so a null or "" authCode starts play directly.
        // Any other value goes through the control-permission request first.
        if (TextUtils.isEmpty(config.authCode)) {
            startGame()
        } else {
            getControlPermissions()
        }
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // Only the ACTION_DOWN of the back key is consumed, which replaces the default back
        // handling with a confirm dialog. The ACTION_UP still reaches super.
        if (event.keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
            customView.showCommonDialog(
                message = "当前正在游戏中，确认退出游戏吗？",
                confirmText = "确认",
                cancelText = "取消",
                confirmBlock = {
                    finish()
                }
            )
            return true
        }
        return super.dispatchKeyEvent(event)
    }

    /**初始化状态控制类*/
    private fun initHandler() {
        // Every handler gets this activity, videoView and customView, and only the status handler
        // also gets floatRootView. All of them must already be assigned, which onCreate ensures.
        statusHandler = CloudGameStatusHandler(
            activity = this,
            view = videoView,
            customView = customView,
            floatRootView = floatRootView
        )
        permissionHandler = CloudGamePermissionHandler(
            activity = this,
            view = videoView,
            customView = customView
        )
        errorHandler = CloudGameErrorHandler(
            activity = this,
            view = videoView,
            customView = customView
        )
        sceneHandler = CloudGameSceneHandler(
            activity = this,
            view = videoView,
            customView = customView
        )
        messageHandler = CloudGameMessageHandler(
            activity = this,
            view = videoView,
            customView = customView
        )
        delayInfoHandler = CloudGameDelayInfoHandler(
            activity = this,
            videoView = videoView,
            customView = customView
        )
        resolutionHandler = CloudGameResolutionHandler(
            activity = this,
            videoView = videoView,
            customView = customView
        )
    }

    /**配置云游戏服务地址*/
    fun configCloudGameServiceUrl(url: String?) {
        // A null url is ignored. Otherwise it is set on the HmcpManager singleton as the SaaS auth
        // URL and applies to later launches.
        if (url != null) {
            HmcpManager.getInstance().setServiceUrl(Bundle().apply {
                putString(HmcpManager.BUNDLE_HMCP_SAAS_AUTH_URL, url)
            })
        }
    }
}
