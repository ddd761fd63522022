package com.calmevel.zhwmodule.launch.utils

import com.blankj.utilcode.util.ToastUtils
import com.calmevel.common.bean.LauncherGameInfo
import com.calmevel.safety.check.utils.SafetyCheckUtils
import com.calmevel.zhwmodule.multi.MultiAppHelper

object MultiGameUtils {
    /**
     * The multi-platform launch needs the local checks to pass and both the launcher and the game
     * installed correctly; the launcher's package is kept for [MultiAppHelper.actionStart].
     */
    suspend fun checkLaunchEnvironment(
        orderId: String?,
        launcherInfoVo: LauncherGameInfo?,
        launcherGameInfo: LauncherGameInfo?
    ): Boolean {
        // The local check runs first; when it fails nothing else is checked and
        // launcherPackageName keeps its old value.
        if (!checkLocalEnvironment(orderId)) return false
        // A null launcher info counts as not installed, so the launch stops with the launcher
        // toast.
        if (launcherInfoVo == null || !SafetyCheckUtils.checkIsInstallCorrect(
                launcherInfoVo.packageName, launcherInfoVo.version, launcherInfoVo.appSign, launcherInfoVo.isLauncher)
        ) {
            ToastUtils.showShort("请先安装最新版本的启动器")
            return false
        }
        // A null game info skips the game check; only a present game that fails the check stops
        // the launch.
        if (launcherGameInfo != null && !SafetyCheckUtils.checkIsInstallCorrect(
                launcherGameInfo.packageName, launcherGameInfo.version, launcherGameInfo.appSign, launcherGameInfo.isLauncher)
        ) {
            ToastUtils.showShort("请先安装正版游戏")
            return false
        }
        // Set only after every check passed; a null package name is stored as empty, which
        // actionStart treats as not installed.
        MultiAppHelper.launcherPackageName = launcherInfoVo.packageName ?: ""
        return true
    }
}
