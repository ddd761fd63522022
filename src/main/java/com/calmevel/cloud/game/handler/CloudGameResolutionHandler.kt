/*
 * Picks the stream resolution for a rented session by watching the SDK's video-delay callbacks and
 * stepping quality down while the network is poor. startHandler runs once per instance. If a
 * resolution was already saved for the order, it starts the delay handler right away. Otherwise
 * startMatchOptimalResolution samples callbacks, switchLowerResolution lowers quality one step at
 * a time, and the resolution reached is saved before onFinish starts the delay handler.
 */
package com.calmevel.cloud.game.handler

import android.app.Activity
import android.text.TextUtils

import com.blankj.utilcode.util.ToastUtils
import com.calmevel.cloud.game.CloudGameSDK
import com.calmevel.cloud.game.enums.Resolution
import com.calmevel.cloud.game.utils.LogcatUtils
import com.calmevel.cloud.game.utils.ResolutionUtils
import com.calmevel.cloud.game.view.CloudGameView
import com.calmevel.cloud.game.view.FloatingBallView
import com.privilin.hmcp.beans.VideoDelayInfo
import com.privilin.hmcp.widgets.HmcpVideoView

internal class CloudGameResolutionHandler(
    private val activity: Activity,
    private val videoView: HmcpVideoView,
    private val customView: CloudGameView
) {
    /**
     * Delay limit in milliseconds, as the delay log shows; only values strictly above it count as
     * poor.
     */
    private val NET_DELAY: Int = 30
    /**
     * Packet-loss limit in percent, matching the units of the log message.
     */
    private val PACKETS_LOST_RATE = 3f

    /**
     * Callbacks seen so far; with the check `<= 10`, samples 0 through 10 are judged and the
     * twelfth callback ends matching.
     */
    private var currentCount: Int = 0
    /**
     * Never reset, so later startHandler calls on the same instance do nothing.
     */
    private var isMatching: Boolean = false
    /**
     * True while a switch request is pending, so samples that arrive meanwhile do not start a
     * second switch.
     */
    private var isSwitchResolution: Boolean = false

    /**
     * An unparsable rate becomes 0, so that sample can trigger a switch only through delay.
     */
    private fun getPacketsLostRate(data: VideoDelayInfo): Float {
        return try {
            data.packetsLostRate.toFloat()
        } catch (e: Exception) {
            e.printStackTrace()
            0f
        }
    }

    private fun matchOptimalResolution(data: VideoDelayInfo) {
        if (isSwitchResolution) return
        //是否延迟大于 30 或 丢包率大于 3%
        if (data.netDelay > NET_DELAY || getPacketsLostRate(data) > PACKETS_LOST_RATE) {
            //切换低清晰度
            switchLowerResolution()
        }
    }

    /**
     * Replaces the SDK's single delay callback; matching works only if nothing else takes that
     * slot until it finishes.
     */
    private fun startMatchOptimalResolution(onFinish: () -> Unit) {
        LogcatUtils.log("开始匹配最佳清晰度")
        CloudGameSDK.onVideoDelayCallback = {
            LogcatUtils.log("当前网络延迟: ${it.netDelay}ms, 丢包率: ${it.packetsLostRate}%")
            if (currentCount <= 10) {
                matchOptimalResolution(it)
            } else {
                // If no current resolution is known, the saved value falls back to the 超清 id.
                var id = videoView?.getCurResolution()?.id
                if (id == null) {
                    id = Resolution.超清.id.toString()
                }
                CloudGameSDK.saveTheOrderResolution(id)
                // Clearing the callback stops sampling, so onFinish runs only once.
                CloudGameSDK.onVideoDelayCallback = null
                onFinish()
            }
            currentCount++
        }
    }

    private fun switchLowerResolution() {
        videoView?.getCurResolution()?.let {
            if (it.id == Resolution.流畅.id.toString()) {
                return
            }
            // A higher id means lower quality here: current "2" requests "3"; 流畅 is the floor.
            val id = it.id.toInt() + 1
            val newId = id.toString()
            LogcatUtils.log("当前清晰度:${it.id} 向下切换到:${newId}")
            isSwitchResolution = true
            CloudGameSDK.switchResolution(newId) { flag, resolutionId, msg ->
                isSwitchResolution = false
                // The returned id is recorded even when the switch fails.
                CloudGameSDK.setOptimalResolutionId(resolutionId)
                LogcatUtils.log("切换清晰度结果: succeed=${flag}, msg=${msg}")
            }
        }
    }

    fun startHandler(floatRootView: FloatingBallView, delayHandler: CloudGameDelayInfoHandler?) {
        if (customView.config?.isRent() == true && !isMatching) {
            isMatching = true

            var themOrderResolution = CloudGameSDK.getTheOrderResolution()
            LogcatUtils.log("开始匹配最佳清晰度，当前最佳清晰度ID:$themOrderResolution")

            // A saved resolution skips sampling entirely.
            if (!TextUtils.isEmpty(themOrderResolution)) {
                floatRootView.setFloatButtonGone(false, 1000)
                //直接启动监听
                delayHandler?.start()

                if (CloudGameSDK.getApplicationEvnValue() != 2) {
                    ToastUtils.showLong("本单已匹配最佳清晰度:${ResolutionUtils.getResolutionNameById(themOrderResolution)} (正式环境不展示此提示)")
                }
            } else {

                if (CloudGameSDK.getApplicationEvnValue() != 2) {
                    ToastUtils.showShort("正在匹配最佳清晰度，请稍后...(正式环境不展示此提示)")
                }

                startMatchOptimalResolution {
                    LogcatUtils.log("最佳清晰度匹配结束...")
                    delayHandler?.start()
                    floatRootView.setFloatButtonGone(false, 1000)

                    if (CloudGameSDK.getApplicationEvnValue() != 2) {
                        ToastUtils.showLong("本单已匹配最佳清晰度:${ResolutionUtils.getResolutionNameById(CloudGameSDK.getTheOrderResolution())} (正式环境不展示此提示)")
                    }
                }
            }
        }
    }
}
