/*
 * Runs a runtime permission request for camera or microphone through RequestPermissionBuilder and
 * reports the outcome back to the video view with handlePermissionResult. Any other permission
 * string is logged and otherwise ignored, so the view receives no result for it.
 */
package com.calmevel.cloud.game.handler

import android.Manifest
import android.app.Activity

import com.calmevel.cloud.game.utils.LogcatUtils
import com.calmevel.cloud.game.view.CloudGameView
import com.privilin.hmcp.widgets.HmcpVideoView
import com.vallario.request.permission.RequestPermissionBuilder

class CloudGamePermissionHandler(
    private val activity: Activity,
    private val view: HmcpVideoView,
    private val customView: CloudGameView
) {

    fun handler(permission: String) {
        LogcatUtils.log("申请权限:$permission")
        // Compared with the Manifest constants, so the requested string must match them exactly.
        if (permission == Manifest.permission.CAMERA) {
            RequestPermissionBuilder(activity)
                .addPermissions(Manifest.permission.CAMERA)
                .permissionsDesc("我们需要您的相机权限来拍照")
                .setOnAllGrantedCallback {
                    view.handlePermissionResult(Manifest.permission.CAMERA, true)
                }
                .setOnDeniedCallback { permissonResultBean, granteds ->
                    view.handlePermissionResult(Manifest.permission.CAMERA, false)
                }
                .request()
        } else if (permission == Manifest.permission.RECORD_AUDIO) {
            RequestPermissionBuilder(activity)
                .addPermissions(Manifest.permission.RECORD_AUDIO)
                .permissionsDesc("我们需要您的音频权限来语音输入")
                .setOnAllGrantedCallback {
                    // Recording starts only on the granted path and before the grant is reported.
                    // A denial reports false and starts nothing.
                    view.startRecord()
                    view.handlePermissionResult(Manifest.permission.RECORD_AUDIO, true)
                }
                .setOnDeniedCallback { permissonResultBean, granteds ->
                    view.handlePermissionResult(Manifest.permission.RECORD_AUDIO, false)
                }
                .request()
        }
    }
}
