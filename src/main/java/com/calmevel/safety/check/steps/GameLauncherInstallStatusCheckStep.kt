package com.calmevel.safety.check.steps

import android.content.Context
import com.blankj.utilcode.util.ThreadUtils
import com.calmevel.common.bean.LauncherGameInfo
import com.calmevel.safety.check.base.BaseSafetyCheckSteps
import com.calmevel.safety.check.dialog.GameLauncherDownloadDialog
import com.calmevel.safety.check.utils.SandBoxUtils

/**
 * 检查启动器及其游戏是否已正确安装（包名、版本、签名）；未通过时弹出启动器下载弹窗。
 */
class GameLauncherInstallStatusCheckStep(
    private val launcherInfo: LauncherGameInfo,
    private val launcherGameInfo: LauncherGameInfo?,
    private val goLauncher: Boolean
) : BaseSafetyCheckSteps {

    /** Both the launcher and its game must be installed correctly; a null game info fails. */
    override suspend fun onHandler(context: Context, map: HashMap<String, Any>): Boolean =
        SandBoxUtils.isInstallApplication(launcherInfo) && SandBoxUtils.isInstallApplication(launcherGameInfo)

    /**
     * SafetyCheck logs this name together with the step's result.
     */
    override fun stepName(): String = "检测运行环境"

    /** Empty: the download dialog explains what is missing, so no toast is shown. */
    override fun noPassTips(): String = ""

    override fun noPassOperation(context: Context) {
        // Dialogs must be shown on the main thread; runOnUiThread runs at once when the caller is
        // already on it.
        ThreadUtils.runOnUiThread {
            GameLauncherDownloadDialog(context, launcherInfo, launcherGameInfo, goLauncher).showDialog()
        }
    }
}
