/*
 * Provides a download button view that shows the state of one URL's download task and starts or
 * pauses that task when tapped. setData stores the app's identity and URL, draws the current state
 * and wires the click handler; until it runs, the fields hold their defaults. The view passes
 * itself to DownloadManager as the task listener, and those callbacks drive the in-progress
 * states. Every redraw checks installation first, so an installed app shows the disabled installed
 * state whatever the task status is.
 */
package com.calmevel.safety.check.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ColorUtils
import com.calmevel.download.DownloadManager
import com.calmevel.safety.check.SsmLqTWEZrg_2
import com.calmevel.safety.check.databinding.LibSafetyCheckDownloadComponentBinding
import com.calmevel.safety.check.utils.SafetyCheckUtils

class DownloadComponent @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null
) :
    FrameLayout(context, attributeSet), DownloadManager.SimpleDownloadListener {
    private val viewBinding by lazy {
        LibSafetyCheckDownloadComponentBinding.inflate(
            LayoutInflater.from(context),
            this,
            false
        )
    }

    /**
     * Reading viewBinding here forces the lazy inflation, and the root is attached by hand because
     * inflate is called with attachToRoot false.
     */
    init {
        addView(viewBinding.root)
    }

    /**
     * These stay at their defaults until setData runs, and every status lookup and install check
     * reads them.
     */
    private var downloadUrl = ""
    private var packageName = ""
    private var versionName = ""
    private var appSign = ""
    private var isLauncher = false

    fun setData(
        url: String,
        packageName: String,
        versionName: String,
        appSign: String,
        isLauncher: Boolean
    ) {
        this.downloadUrl = url
        this.packageName = packageName
        this.versionName = versionName
        this.appSign = appSign
        this.isLauncher = isLauncher
        setUpUi()
        setUpListener()

    }

    private fun setUpListener() {

        // Debounced tap handler where the task status picks the action. Statuses in the first
        // group call startTask with this view as listener, so a tap on status -1 resumes the task.
        // Statuses in the second group pause the task, and setUpUi then redraws from whatever
        // status the manager reports afterwards. Any other status does nothing.
        ClickUtils.applyGlobalDebouncing(this) {
            val downloadManager = DownloadManager
            val movieLoadStatus =
                downloadManager.getTaskStatus(downloadUrl).toInt()
            when (movieLoadStatus) {
                0, -2, 5, -1, -4, -3,
                -> downloadManager.startTask(
                    downloadUrl,
                    this,
                    true
                )

                1, 2, 6, 3 -> {
                    downloadManager.pauseTask(downloadUrl)
                    setUpUi()
                }

            }

        }
        val downloadManager = DownloadManager
        if (downloadManager.isDownloading(downloadUrl)) { //如果正在下载  则中断重新加回监听
            downloadManager.pauseTask(downloadUrl)
            downloadManager.startTask(downloadUrl, this, true)
        }

    }

    /**
     * The install check takes priority over the task status. Only statuses 0, -1, -2 and -3 are
     * drawn here; for any other status the view keeps what it last showed, so progress is drawn
     * only by the listener callbacks.
     */
    private fun setUpUi() {

        if (SafetyCheckUtils.checkIsInstallCorrect(
                packageName,
                versionName,
                appSign,
                isLauncher
            )
        ) {
            installedUI()
            return
        }

        val downloadManager = DownloadManager
        val status = downloadManager.getTaskStatus(downloadUrl).toInt()

        when (status) {
            0 -> { // 未下载
                goDownloadUI()
            }

            -1, -2 -> { // 下载暂停
                pauseUi()
            }

            -3 -> { // 下载完成
                completedUi()
            }

        }
    }

    /**
     * This is the only place that changes isEnabled, and nothing in this class sets it back to
     * true, so after this the view stays disabled.
     */
    private fun installedUI() {

        viewBinding.rfContent.setBorder(0f, ColorUtils.getColor(SsmLqTWEZrg_2.oylyRu))
        viewBinding.horizontalProgress.visibility = View.GONE
        viewBinding.tvStatus.text = "已安装"
        viewBinding.tvStatus.setTextColor(ColorUtils.getColor(SsmLqTWEZrg_2.iTTaeuiBSlOD))
        viewBinding.rfContent.setViewBackgroundColor(ColorUtils.getColor(SsmLqTWEZrg_2.tyobiRNfUgT))
        isEnabled = false
    }

    /**
     * completedUi, goDownloadUI, pauseUi and startUi use the same colours, a zero-width border and
     * a hidden progress bar; only the label text differs.
     */
    private fun completedUi() {
        viewBinding.tvStatus.text = "免流量安装"
        viewBinding.tvStatus.setTextColor(ColorUtils.getColor(SsmLqTWEZrg_2.BWuRYZeEmoGx))
        viewBinding.rfContent.setViewBackgroundColor(ColorUtils.getColor(SsmLqTWEZrg_2.XYHDEb))
        viewBinding.rfContent.setBorder(0f, ColorUtils.getColor(SsmLqTWEZrg_2.oylyRu))
        viewBinding.horizontalProgress.visibility = View.GONE
    }

    private fun goDownloadUI() {
        viewBinding.tvStatus.text = "下载"
        viewBinding.tvStatus.setTextColor(ColorUtils.getColor(SsmLqTWEZrg_2.BWuRYZeEmoGx))
        viewBinding.rfContent.setViewBackgroundColor(ColorUtils.getColor(SsmLqTWEZrg_2.XYHDEb))
        viewBinding.rfContent.setBorder(0f, ColorUtils.getColor(SsmLqTWEZrg_2.oylyRu))
        viewBinding.horizontalProgress.visibility = View.GONE
    }

    private fun pauseUi() {
        viewBinding.tvStatus.text = "继续"
        viewBinding.tvStatus.setTextColor(ColorUtils.getColor(SsmLqTWEZrg_2.BWuRYZeEmoGx))
        viewBinding.rfContent.setViewBackgroundColor(ColorUtils.getColor(SsmLqTWEZrg_2.XYHDEb))
        viewBinding.rfContent.setBorder(0f, ColorUtils.getColor(SsmLqTWEZrg_2.oylyRu))
        viewBinding.horizontalProgress.visibility = View.GONE
    }


    /**
     * Each listener callback wraps its update in View.post, so the change runs on the UI thread
     * whichever thread makes the call.
     */
    override fun onTaskStart() {
        post {
            startUi()
        }
    }

    private fun startUi() {
        viewBinding.tvStatus.text = "等待中"
        viewBinding.tvStatus.setTextColor(ColorUtils.getColor(SsmLqTWEZrg_2.BWuRYZeEmoGx))
        viewBinding.rfContent.setViewBackgroundColor(ColorUtils.getColor(SsmLqTWEZrg_2.XYHDEb))
        viewBinding.rfContent.setBorder(0f, ColorUtils.getColor(SsmLqTWEZrg_2.oylyRu))
        viewBinding.horizontalProgress.visibility = View.GONE
    }

    override fun onTaskProgress(progress: Int) {
        post {
            progressUi(progress)
        }
    }

    /**
     * The progress state swaps the text and background colours, adds a 1dp border and shows the
     * bar; for example, progress 42 shows "42%" and sets the bar to 42.
     */
    private fun progressUi(progress: Int) {
        viewBinding.tvStatus.text = "$progress%"
        viewBinding.tvStatus.setTextColor(ColorUtils.getColor(SsmLqTWEZrg_2.SsmLqTWEZrg))
        viewBinding.rfContent.setViewBackgroundColor(ColorUtils.getColor(SsmLqTWEZrg_2.oylyRu))
        viewBinding.rfContent.setBorder(
            SizeUtils.dp2px(1f).toFloat(),
            ColorUtils.getColor(SsmLqTWEZrg_2.XYHDEb)
        )
        viewBinding.horizontalProgress.visibility = View.VISIBLE
        viewBinding.horizontalProgress.progress = progress
    }

    /**
     * A failed task is shown with the same resume label as a paused one.
     */
    override fun onTaskError() {
        post {
            pauseUi()

        }
    }

    override fun onTaskComplete(filePath: String) {
        post {
            completedUi()

        }
    }

    /**
     * Regaining window focus redraws the view, so install or task changes made while the window
     * lacked focus are shown.
     */
    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        if (hasWindowFocus) {
            setUpUi()
        }
    }
}
