/*
 * Serves as the entry point the host app calls to start, steer and end a cloud game session. A
 * launch either gets a ready config bean or fetches one from CloudGameRepo by id. It stores the
 * context and config in shared fields and hands off to LaunchCloudGame when instantStatus is true.
 * After initHmyInstance, the player view is held weakly, and the UI helpers look up CloudGameView
 * inside it on each call and post to the main thread through one MainScope. Listeners, the current
 * config and per-order resolution preferences are global state that later calls read.
 */
package com.calmevel.cloud.game

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import com.calmevel.cloud.game.api.CloudGameRepo
import com.calmevel.cloud.game.bean.CloudGameConfigBean
import com.calmevel.cloud.game.bean.CurrentVideoConfig
import com.calmevel.cloud.game.callback.OnAuthorizationListener
import com.calmevel.cloud.game.callback.OnClickCompleteListener
import com.calmevel.cloud.game.callback.OnExitGameListener
import com.calmevel.cloud.game.callback.OnLaunchGameCallback
import com.calmevel.cloud.game.enums.LaunchTypeEnum
import com.calmevel.cloud.game.expand.getViewById
import com.calmevel.cloud.game.utils.LogcatUtils
import com.calmevel.cloud.game.utils.ToastUtils
import com.calmevel.cloud.game.view.CloudGameView
import com.calmevel.cloud.game.view.GameSettingPanelView
import com.privilin.hmcp.beans.VideoDelayInfo
import com.privilin.hmcp.listeners.OnUpdataGameUIDListener
import com.privilin.hmcp.widgets.HmcpVideoView
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

object CloudGameSDK {

    /**
     * MainScope runs its coroutines on the main dispatcher, so both the repo lookups in launchGame
     * and the UI helpers start on the main thread.
     */
    internal val scope: CoroutineScope = MainScope()
    @JvmStatic
    val RENT_USER_TYPE: Int = 1001
    /**
     * Held weakly so this singleton never keeps an Activity alive; once it is collected, getString
     * and the resolution preferences fall back to empty results.
     */
    internal var mContext: WeakReference<Context>? = null
    /**
     * Set by every successful entry into launchGame(context, configBean), even when instantStatus
     * then blocks the launch.
     */
    internal var config: CloudGameConfigBean? = null


    internal var authorizationListener: OnAuthorizationListener? = null
    internal var clickCompleteListener: OnClickCompleteListener? = null
    internal var launchGameCallback: OnLaunchGameCallback? = null
    internal var exitGameListener: OnExitGameListener? = null


    /**
     * Weak reference to the player; after release or garbage collection every helper that reads it
     * silently does nothing.
     */
    internal var hmyInstance: WeakReference<HmcpVideoView>? = null

    /**
     * Resolved again on each access, so it is null whenever the player is gone or has no child
     * with that id.
     */
    private val cloudGameView: CloudGameView?
        get() = hmyInstance?.get()?.findViewById(R.id.cloudGameView)

    internal fun getHmyInstance(): HmcpVideoView? = hmyInstance?.get()

    internal val currentVideoConfig = CurrentVideoConfig()
    internal val cloudGameRepo = CloudGameRepo()


    @JvmStatic
    fun changeGameTimer(time: Long, costomData: String?) {
        // Does nothing when no player is registered; missing config fields are sent as empty
        // strings.
        getHmyInstance()?.also {
            val bundle = Bundle()
            bundle.putLong("playTime", time)
            bundle.putString("cToken", config?.ctoken ?: "")
            bundle.putString("userid", config?.userId ?: "")
            bundle.putString("message", costomData ?: "")
            bundle.putString("protoData", config?.protoData ?: "")
            it.updateGameUID(bundle, object : OnUpdataGameUIDListener {
                override fun success(isSuccess: Boolean) {
                    if (isSuccess) {
                        // The settings panel timer is updated only when the player reports
                        // success, so a failed update leaves the shown time unchanged.
                        it.getViewById<GameSettingPanelView>(R.id.gamePanelView)?.updateTimer(time)
                    }
                    LogcatUtils.log("改变游戏时长:$time 是否成功:$isSuccess")
                }

                override fun fail(content: String?) {
                    LogcatUtils.log("改变游戏时长失败:$content")
                }
            })
        }
    }

    @JvmStatic
    fun launchGame(context: Context, configBean: CloudGameConfigBean) {
        mContext = WeakReference(context)
        config = configBean
        // A null instantStatus counts as false and shows the busy toast instead of launching.
        if (configBean.instantStatus == true) {
            LaunchCloudGame(context, configBean).startGame()
        } else {
            ToastUtils.toast("当前使用人数过多，请稍等几分钟再试")
        }
    }

    @JvmStatic
    fun launchGameByRouter(context: Context, id: String, type: String) {
        // Any type other than "0" to "3" is ignored with no feedback.
        when (type) {
            "0" -> launchGame(context, id, LaunchTypeEnum.托管)
            "1" -> launchGame(context, id, LaunchTypeEnum.租号)
            "2" -> launchGame(context, id, LaunchTypeEnum.更新授权)
            "3" -> launchGame(context, id, LaunchTypeEnum.获取控制权)
        }
    }

    // 租号用户需先确认订单状态，其余用户直接继续
    internal fun checkOrderStatus(callback: () -> Unit) {
        // A null config also takes this branch, so the callback runs at once when no config is
        // stored.
        if (config?.userType != RENT_USER_TYPE) {
            callback.invoke()
        } else {
            cloudGameRepo.queryOrderStatus { status, message ->
                if (status) callback.invoke()
                else {
                    // When the order check fails, the dialog's only way on is to exit the game.
                    showCommonDialog(desc = message, okText = "我知道了", okCallback = {
                        exitGame()
                    })
                }
            }
        }
    }

    fun exitGame() {
        // No-op until a listener is set through setExitGameListener.
        exitGameListener?.exitGame()
    }

    fun release() {
        // After this, cloudGameView resolves to null, so later dialog and tip calls are dropped.
        getHmyInstance()?.onDestroy()
        this.hmyInstance = null
    }

    /**
     * 通过 id 获取授权信息后启动游戏
     * @param launchType 获取授权的方式
     */
    @JvmStatic
    fun launchGame(context: Context, id: String, launchType: LaunchTypeEnum) {
        mContext = WeakReference(context)
        scope.launch {
            // The repo calls pass different numeric codes to getAuthLicense for the three license
            // kinds, and getRentLicense handles LaunchTypeEnum.租号.
            val cloudGameConfigBean = when (launchType) {
                LaunchTypeEnum.托管 -> cloudGameRepo.getAuthLicense(id, 1)
                LaunchTypeEnum.租号 -> cloudGameRepo.getRentLicense(id)
                LaunchTypeEnum.更新授权 -> cloudGameRepo.getAuthLicense(id, 3)
                LaunchTypeEnum.获取控制权 -> cloudGameRepo.getAuthLicense(id, 4)
            } ?: return@launch
            cloudGameConfigBean.dataId = cloudGameConfigBean.userId
            // A non-empty authCode overrides the requested type: a 租号 request whose bean carries
            // an authCode launches as 获取控制权.
            if (!TextUtils.isEmpty(cloudGameConfigBean.authCode)) {
                cloudGameConfigBean.launchType = LaunchTypeEnum.获取控制权
            } else {
                cloudGameConfigBean.launchType = launchType
            }
            // Goes through the bean overload, which stores config and applies the instantStatus
            // check.
            launchGame(context, cloudGameConfigBean)
        }
    }

    @JvmStatic
    fun gameRenewal() {
        cloudGameRepo.preRenewal()
    }

    @JvmStatic
    fun setOnAuthorizationListener(listener: OnAuthorizationListener) {
        authorizationListener = listener
    }

    @JvmStatic
    fun setOnClickCompleteListener(listener: OnClickCompleteListener) {
        clickCompleteListener = listener
    }

    @JvmStatic
    fun setOnLaunchGameCallback(listener: OnLaunchGameCallback) {
        launchGameCallback = listener
    }

    @JvmStatic
    fun showCommonDialog(
        title: String? = "",
        desc: String? = "",
        okText: String? = "",
        cancelText: String? = "",
        autoExitTime: Long? = 0,
        time: Long? = 0,
        confirmRouter: String? = "",
        cancelRouter: String? = "",
        cancelCallback: (() -> Unit)? = {},
        okCallback: (() -> Unit)? = {},
    ) {
        // Runs on the main thread because view calls must, and is dropped if the view cannot be
        // found.
        scope.launch(Dispatchers.Main) {
            cloudGameView?.showCommonDialog(title,
                desc,
                okText,
                cancelText,
                autoExitTime,
                time,
                confirmRouter,
                cancelRouter,
                cancelCallback,
                okCallback)
        }
    }

    @JvmStatic
    fun showCommonTips(t: String?, time: Long? = 0, duration: Long?) {
        // A null text returns before any coroutine starts, while a null duration becomes 0.
        if (t == null) return
        scope.launch(Dispatchers.Main) {
            cloudGameView?.showCommonTips(t, time, duration ?: 0)
        }
    }

    @JvmStatic
    fun showRenewalTips(
        desc: String?,
        confirmBtn: String? = "确定",
        cancelBtn: String? = "取消",
        confirmRouter: String? = "",
        cancelRouter: String? = "",
        countDownRouter: String? = "",
        time: Long? = 0,
    ) {
        scope.launch(Dispatchers.Main) {
            (cloudGameView)?.showRenewalTips(desc,
                confirmBtn,
                cancelBtn,
                confirmRouter,
                cancelRouter,
                countDownRouter,
                time)
        }
    }

    @JvmStatic
    fun updateCountdownTime(time: Long?) {
        scope.launch(Dispatchers.Main) {
            // A null time is shown as 0.
            cloudGameView?.updateCountdownTime(time ?: 0)
        }
    }

    /**
     * Returns an empty string instead of failing when the context has been collected.
     */
    internal fun getString(id: Int) = mContext?.get()?.getString(id) ?: ""

    fun hideRenewalTipsView() {
        scope.launch(Dispatchers.Main) {
            cloudGameView?.hideRenewalTipsView()
        }
    }

    internal fun initHmyInstance(hmyInstance: HmcpVideoView?) {
        // A null argument keeps any earlier player reference rather than clearing it.
        if (hmyInstance == null) return
        this.hmyInstance = WeakReference(hmyInstance)
    }

    fun lostCloudGameControl() {
        showCommonDialog(desc = getString(R.string.lost_cloud_game_control), okText = "我知道了", okCallback = {
            exitGame()
        })
    }

    internal fun uploadAuthCode(authCode: String, cid: String) {
        cloudGameRepo.uploadAuthCode(authCode, cid)
    }

    /**
     * Receives every video delay sample of the player while set; a new value replaces the old one
     * and null stops sampling.
     */
    @set:JvmName("updateVideoDelayCallback")
    internal var onVideoDelayCallback: ((VideoDelayInfo) -> Unit)? = null
        set(value) {
            field = value
            // The listener reads the property on each sample, so later values take effect without
            // registering again, but only on the player present when the value was set.
            getHmyInstance()?.setOnVideoDelayListener { info -> onVideoDelayCallback?.invoke(info) }
        }

    /**
     * Gives callers a non-null setter; the property setter above is renamed so the two do not
     * share one JVM signature.
     */
    internal fun setOnVideoDelayCallback(callback: (VideoDelayInfo) -> Unit) {
        onVideoDelayCallback = callback
    }

    /** A one-button-plus-cancel dialog whose confirm runs [finishActivity]. */
    @JvmStatic
    fun showCommonDialog(msg: String?, confirm: String?, cancel: String?, finishActivity: () -> Unit) {
        showCommonDialog(desc = msg, okText = confirm, cancelText = cancel, okCallback = finishActivity)
    }

    /**
     * Renamed for the JVM because the exitGameListener property setter already has this name and
     * parameter type.
     */
    @JvmName("updateExitGameListener")
    internal fun setExitGameListener(listener: OnExitGameListener?) {
        exitGameListener = listener
    }

    /** Environment of the app: 2 is production, where the resolution hints are not shown. */
    @JvmStatic
    var applicationEvn: Int = 2

    @JvmStatic
    fun getApplicationEvnValue(): Int = applicationEvn

    /**
     * Keyed per order, for example orderId "A7" gives "cloud_game_resolution_A7"; without an
     * orderId all orders share one key.
     */
    private fun resolutionKey() = "cloud_game_resolution_${config?.orderId ?: ""}"

    /** Remembers the resolution matched for the current order. */
    internal fun saveTheOrderResolution(id: String?) {
        // A null id is stored as empty, the write is asynchronous through apply, and nothing is
        // saved once the context is gone.
        mContext?.get()?.getSharedPreferences("cloud_game", Context.MODE_PRIVATE)?.edit()
            ?.putString(resolutionKey(), id ?: "")?.apply()
    }

    /** The resolution matched earlier for the current order, or empty. */
    internal fun getTheOrderResolution(): String =
        mContext?.get()?.getSharedPreferences("cloud_game", Context.MODE_PRIVATE)
            ?.getString(resolutionKey(), "") ?: ""

    /** The resolution the player settled on after a switch. */
    internal var optimalResolutionId: String? = null
        private set

    internal fun setOptimalResolutionId(id: String?) {
        optimalResolutionId = id
    }

    /** Asks the player to switch to [resolutionId]; [callback] gets (succeeded, id, message). */
    internal fun switchResolution(resolutionId: String, callback: (Boolean, String, String?) -> Unit) {
        val view = getHmyInstance()
        if (view == null) {
            callback(false, resolutionId, "player not available")
            return
        }
        // Success is reported as soon as the request is handed to the player, not when the switch
        // has finished.
        view.onSwitchResolution(resolutionId)
        callback(true, resolutionId, null)
    }
}
