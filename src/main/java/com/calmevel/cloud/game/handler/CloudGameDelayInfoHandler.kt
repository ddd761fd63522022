/*
 * Shows network delay in the custom view: start registers a callback with CloudGameSDK, and each
 * delay report passes its netDelay value, as text, to updateDelayInfo.
 */
package com.calmevel.cloud.game.handler

import android.app.Activity
import com.calmevel.cloud.game.CloudGameSDK
import com.calmevel.cloud.game.view.CloudGameView
import com.privilin.hmcp.widgets.HmcpVideoView

class CloudGameDelayInfoHandler(
    private val activity: Activity,
    private val videoView: HmcpVideoView,
    private val customView: CloudGameView
) {

    fun start() {
        CloudGameSDK.setOnVideoDelayCallback {
            customView.updateDelayInfo("${it.netDelay}")
        }
    }
}
