/*
 * Requests a screen pin code from an HmcpVideoView and forwards it to CloudGameSDK.uploadAuthCode.
 * Only the pinCodeResult callback of the listener does anything; the other control callbacks are
 * left empty. A failed result and an exception thrown by the request are both only logged through
 * LogcatUtils, so callers get no return value or error signal.
 */
package com.calmevel.cloud.game.utils

import com.calmevel.cloud.game.CloudGameSDK
import com.privilin.hmcp.beans.ControlInfo
import com.privilin.hmcp.listeners.OnContronListener
import com.privilin.hmcp.widgets.HmcpVideoView

class CloudGameUtils {
    companion object {
        /**
         * 获取屏幕授权码并上传
         */
        fun getAuthCode(view: HmcpVideoView) {
            try {
                view.getPinCode(object : OnContronListener {
                    override fun contronResult(success: Boolean, message: String?) {

                    }

                    override fun contronLost() {

                    }

                    override fun controlQuery(success: Boolean, controlInfos: MutableList<ControlInfo>?, message: String?) {

                    }

                    override fun pinCodeResult(result: Boolean, code: String?, userId: String?, message: String?) {
                        if (result) {
                            // A null userId or code becomes an empty string, so the upload still
                            // goes out when success is reported without them.
                            CloudGameSDK.uploadAuthCode(userId ?: "", code ?: "")
                        } else {
                            LogcatUtils.log("获取授权码失败:${message}")
                        }
                    }

                    override fun controlDistribute(success: Boolean, controlInfos: MutableList<ControlInfo>?, message: String?) {

                    }

                })

            } catch (e: Exception) {
                e.printStackTrace()
                LogcatUtils.log("获取授权码异常:${e}")
            }
        }
    }
}
