/*
 * Starts a scan-login game in a coroutine as a chain of checks, and any failed step ends the
 * coroutine. A top Activity must exist, the model check and the local context check must pass, and
 * scan launch parameters must come back. The signature parameters are then fetched and the
 * installed app is checked against them. On success the listener is told and the game is launched;
 * otherwise the failing package is uploaded and nothing is launched.
 */
package com.calmevel.zhwmodule.launch.helper

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.calmevel.zhwmodule.launch.StartGame
import com.calmevel.zhwmodule.launch.utils.LaunchTencentUtils
import com.calmevel.zhwmodule.launch.utils.TencentGameUtils
import kotlinx.coroutines.launch

class ScanLoginGameHelper {

    fun startGame(orderId: String?, zhbOrderId: String) {
        StartGame.scope.launch {
            // Unlike the account-password path, a missing Activity stops everything before any
            // check, because the VPN request, signature check and launch all need it.
            val tempActivity = ActivityUtils.getTopActivity() ?: return@launch
            val httpApiHelper = StartGame.httpApiHelper
            //启动前校验
            if (!TencentGameUtils.checkXiaomiScamsModel()) return@launch
            val localValid = TencentGameUtils.checkLocalContextSafety(orderId)
            if (!localValid)
                return@launch
            //查询启动参数
            val launchInfoBean = httpApiHelper.queryScanLaunchParams(orderId) ?: return@launch
            //是否同意了权限，没有权限直接退出
            if (launchInfoBean.checkVpn == 2) {
                // VPN permission is asked for only when checkVpn is 2; any other value skips this
                // step.
                val vpnReady = TencentGameUtils.requestVPNPermission(tempActivity)
                if (!vpnReady) {
                    ToastUtils.showShort("请同意VPN权限")
                    return@launch
                }
            }
            //查询游戏的签名信息，签名校验不通过直接上报异常
            val params =
                httpApiHelper.getScanLoginCheckParams(orderId, launchInfoBean.packageName)
                    ?: return@launch
            // A null result means the signature check passed; a non-null result carries the
            // package that failed, which is reported with an empty callback.
            val errorApplication = TencentGameUtils.checkApplicationSignature(tempActivity, params)
            if (errorApplication == null) {
                //调用游戏启动
                StartGame.startGameEvent?.onGetScanParams(orderId, zhbOrderId, launchInfoBean, params)
                //启动
                LaunchTencentUtils.launchTencentGame(tempActivity, launchInfoBean)
            } else {
                //上报信息
                httpApiHelper.uploadScanLoginCheckResult(
                    0,
                    orderId,
                    1,
                    errorApplication.packageName,
                    "",
                    ""
                ) {
                }
            }
        }
    }

}
