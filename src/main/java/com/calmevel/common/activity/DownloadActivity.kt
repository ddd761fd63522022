/*
 * Shows a full-screen download page: it reads the url, cancel and reDownload extras that
 * startDownload puts in the intent, builds a DownloadManage for that url and starts it. Progress
 * callbacks update the progress bar and the percent label. On completion it shows a toast,
 * installs the file if its path contains "apk", and closes. On failure it shows a toast and
 * closes.
 */
package com.calmevel.common.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ToastUtils
import com.calmevel.common.databinding.ActivityDownloadBinding
import com.calmevel.common.utils.DownloadManage
import com.vallario.base.activity.BaseActivity
import com.vallario.base.viewmodel.BaseViewModel

class DownloadActivity : BaseActivity<BaseViewModel, ActivityDownloadBinding>() {

    /**
     * Finishes with no exit animation, matching the zero transition that startDownload applies on
     * entry.
     */
    private fun closePage() {
        finish()
        overridePendingTransition(0, 0)
    }

    override fun createdObserve() {}

    override fun initData() {
        // the first five bar options keep their defaults, the last two are switched on
        configBar(isFullScreen = true, isHideNavigationBar = true)
        val url = intent.getStringExtra("url") ?: ""
        val cancel = intent.getBooleanExtra("cancel", false)
        val reDownload = intent.getBooleanExtra("reDownload", false)
        // An empty or missing url closes the page at once, before any download is built.
        if (TextUtils.isEmpty(url)) {
            closePage()
            return
        }
        // The reDownload extra is passed straight to existFileReDownload.
        val downloadManage = DownloadManage(this).downloadUrl(url)
            .callbackInterval(1000).notificationInfo("文件下载", "正在下载文件，请稍后...")
            .existFileReDownload(reDownload).downloadCallback(object : DownloadManage.OnDownloadCallback() {
                override fun onComplete(info: DownloadManage.DownloadInfo) {
                    // Skips all UI work once the page is finishing or destroyed, since callbacks
                    // can still arrive after the user has left.
                    if (isFinishing || isDestroyed) return
                    ToastUtils.showShort("下载完成")
                    if (info.path.contains("apk")) {
                        AppUtils.installApp(info.path)
                    }
                    closePage()
                }

                override fun onDownloading(info: DownloadManage.DownloadInfo) {
                    if (isFinishing || isDestroyed) return
                    // Example: 512 of 2048 bytes gives 51200 / 2048 = 25, shown as "25%".
                    val value = (info.downloadSize * 100 / info.totalSize).toInt()
                    viewBinding.progressBar.setProgressWithAnimation(value.toFloat())
                    viewBinding.progressValue.text = value.toString() + "%"
                }

                override fun onFailure(e: Exception) {
                    if (isFinishing || isDestroyed) return
                    ToastUtils.showShort("下载失败，请稍后重试")
                    closePage()
                }
            })
        downloadManage.start()
        viewBinding.cancelBtn.visibility =
            if (cancel) View.VISIBLE else View.GONE
        // Cancelling stops the download before closing, so no further callbacks reach the page.
        viewBinding.cancelBtn.setOnClickListener {
            downloadManage.cancelDownload()
            closePage()
        }
    }

    companion object {
        fun startDownload(
            context: Context,
            url: String?,
            cancel: Boolean = false,
            reDownload: Boolean = false,
        ) {
            val intent = Intent(context, DownloadActivity::class.java)
            // A null url is stored as an empty string, which initData treats as a reason to close
            // immediately.
            intent.putExtra("url", url ?: "")
            intent.putExtra("cancel", cancel)
            intent.putExtra("reDownload", reDownload)
            context.startActivity(intent)
            if (context is Activity) {
                context.overridePendingTransition(0, 0)
            }
        }
    }
}
