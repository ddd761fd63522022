/*
 * Shows a bottom sheet that checks whether a launcher app and a game app are both installed, and
 * enables its next-step button only when both are. A status listener is registered in onCreate and
 * removed in onDismiss. It reruns updateUI each time the app returns to the foreground, so
 * installing an app and coming back refreshes the button state. The close icon and the next button
 * both go through downloadingCheckStep. If either download URL is still in progress, it asks
 * whether to keep downloading in the background or pause, then closes the sheet.
 */
package com.calmevel.safety.check.dialog

import popup.PopupFactory
import android.app.Activity
import android.content.Context
import android.view.View
import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.calmevel.common.bean.LauncherGameInfo
import com.calmevel.common.dialog.AppCenterDialog
import com.calmevel.download.DownloadManager
import com.calmevel.safety.check.databinding.LibSafetyCheckDialogGameLauncherDownloadBinding
import com.calmevel.safety.check.SafetyCheckLayouts
import com.calmevel.safety.check.utils.SandBoxUtils
import com.lxj.xpopup.core.BottomPopupView
import com.vallario.expand.safeResume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

class GameLauncherDownloadDialog(
    context: Context,
    private val launcherInfo: LauncherGameInfo?,
    private val launcherGameInfo: LauncherGameInfo?,
    private val goLauncher: Boolean,
    val nextStep: (() -> Unit)? = null
) :
    BottomPopupView(context) {

    /**
     * Main-dispatcher scope used by downloadingCheckStep: the prompt is shown on it, and
     * DownloadManager calls are moved to IO with withContext.
     */
    var scope: CoroutineScope = MainScope()


    /**
     * Bound lazily from popupImplView on first use, which is the updateUI call in onCreate.
     */
    private val viewBinding: LibSafetyCheckDialogGameLauncherDownloadBinding by lazy {
        LibSafetyCheckDialogGameLauncherDownloadBinding.bind(popupImplView)
    }

    private val appStatus = object : Utils.OnAppStatusChangedListener {
        override fun onForeground(activity: Activity?) {
            try {
                updateUI()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        override fun onBackground(activity: Activity?) {}

    }


    /**
     * Both entries must pass SandBoxUtils.isInstallApplication; a failing launcherInfo returns
     * false without checking launcherGameInfo.
     */
    private fun isInstallStatusPass(): Boolean {
        if (!SandBoxUtils.isInstallApplication(launcherInfo)) return false
        if (!SandBoxUtils.isInstallApplication(launcherGameInfo)) return false
        return true
    }

    /**
     * 询问是否转为后台下载
     * @return true 后台下载 ; false 取消下载
     */
    private suspend fun shouldPassDownloading(): Boolean {
        // The caller stays suspended until a prompt button resumes it, with true for background
        // download or false for cancel.
        return suspendCancellableCoroutine { impl ->
            AppCenterDialog(
                context,
                title = "温馨提示",
                desc = "当前有正在进行中的下载任务,是否要进行后台下载?",
                okBtnStr = "后台下载",
                cancelBtnStr = "取消下载",
                okBtnClick = {
                    impl.safeResume(true)
                    dismiss()
                },
                cancelBtnClick = {
                    dismiss()
                    impl.safeResume(false)
                }
            ).showDialog()
        }
    }

    private fun updateConfirmBtnStatus() {
        if (isInstallStatusPass()) {
            viewBinding.rtNext.setDisable(false)
        } else viewBinding.rtNext.setDisable(true)
    }

    /**
     * Texts, item data and click listeners are assigned again on every call, which is what lets
     * the foreground listener rerun this without other setup.
     */
    private fun updateUI() {
        if (goLauncher) {
            viewBinding.rtNext.text = "已准备好上号环境，启动游戏"
            viewBinding.tvContent.text = "当前上号环境未准备好，请按照引导完成上号前准备"
        } else {
            viewBinding.rtNext.text = "已准备好上号环境，去下单"
            viewBinding.tvContent.text = "检测到上号环境未准备好，请按提示完成安装，以免浪费您的租用时间"
        }
        viewBinding.launcherItem.setData(launcherInfo, true)
        viewBinding.launcherGameItem.setData(launcherGameInfo, false)
        viewBinding.launcherGameItemNotGame.setData(launcherGameInfo, false)
        // Both game items receive launcherGameInfo, but only the NotGame variant is made visible.
        viewBinding.launcherGameItem.visibility = View.GONE
        viewBinding.launcherGameItemNotGame.visibility = View.VISIBLE
        viewBinding.imgDismiss.setOnClickListener {
            downloadingCheckStep()
        }
        viewBinding.rtNext.setOnClickListener {
            downloadingCheckStep()
        }
        // Install status is read fresh here, so the button stays disabled until both apps report
        // as installed.
        updateConfirmBtnStatus()
        viewBinding.rtNext.setOnEnableClickEvent {
            nextStep?.invoke()
        }
    }

    override fun onCreate() {
        super.onCreate()
        AppUtils.registerAppStatusChangedListener(appStatus)
        updateUI()
    }

    override fun getImplLayoutId(): Int {
        return SafetyCheckLayouts.dialogGameLauncherDownload
    }

    override fun onDismiss() {
        super.onDismiss()
        AppUtils.unregisterAppStatusChangedListener(appStatus)
    }

    fun showDialog() {
        // Drag, back press and outside touch are all disabled, so the close icon and the next
        // button, both routed through downloadingCheckStep, are the ways to leave the sheet.
        PopupFactory.Builder(context).enableDrag(false).dismissOnBackPressed(false).dismissOnTouchOutside(false)
            .asCustom(this)
            .show()
    }


    /**
     * 检查是否存在下载任务，处理后关闭弹窗
     */
    private fun downloadingCheckStep() {
        scope.launch {
            if (!hasTaskDownloading()) {
                LogUtils.d("3")
                dismiss()
                return@launch
            }
            val shouldPassDownloading = shouldPassDownloading()
            // Only when the user cancels the download are active tasks paused; choosing background
            // download closes the dialog with the tasks left running.
            if (!shouldPassDownloading) {
                passAllDownloading()
            }
            LogUtils.d("3")
            dismiss()
        }
    }

    /**
     * 判断下载任务是否正在下载
     */
    private suspend fun hasTaskDownloading(): Boolean {
        // A null info or URL is passed to isDownloading as an empty string, whereas
        // passAllDownloading skips null URLs entirely. Example: if launcherInfo's URL is
        // downloading and launcherGameInfo is null, the first check alone returns true.
        return withContext(Dispatchers.IO) {
            val url1 = launcherInfo?.downloadUrl ?: ""
            val url2 = launcherGameInfo?.downloadUrl ?: ""
            DownloadManager.isDownloading(url1) || DownloadManager.isDownloading(url2)
        }
    }

    /**
     * Each URL is checked again before pausing, so only tasks still reported as downloading at
     * this point are paused.
     */
    private suspend fun passAllDownloading() {
        withContext(Dispatchers.IO) {
            launcherInfo?.downloadUrl?.let {
                if (DownloadManager.isDownloading(it)) DownloadManager.pauseTask(it)
            }
            launcherGameInfo?.downloadUrl?.let {
                if (DownloadManager.isDownloading(it)) DownloadManager.pauseTask(it)
            }
        }
    }
}
