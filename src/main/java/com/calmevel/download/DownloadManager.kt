/*
 * Downloads a url to a file whose path comes only from the url, under the root set in
 * setupOnApplicationOnCreate, so setup must run first. startTask builds a FileDownloader task and
 * forwards its callbacks to an optional SimpleDownloadListener, adding toasts, logs and an
 * optional app install on completion. Status, pause and delete each recompute the same path from
 * the url, so they reach the file and task that startTask made for it.
 */
package com.calmevel.download

import cn.dreamtobe.filedownloader.OkHttp3Connection
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.util.FileDownloadUtils
import com.liulishuo.filedownloader.FileDownloader
import com.liulishuo.filedownloader.FileDownloadLargeFileListener
import android.app.Application
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.LogUtils
import com.calmevel.download.expand.errorMessage
import com.calmevel.httpmodule.HttpManager
import java.io.File

/**
 * desc:下载API
 */
object DownloadManager {

    /**
     * 添加要下载的链接
     * @param url 下载的链接
     * @param listener 下载状态回调
     * @param autoInstall 是否自动安装 默认false
     */
    fun startTask(url: String, listener: SimpleDownloadListener?, autoInstall: Boolean = false) {
        val length = url.length
        // An empty url is rejected with a toast, and no listener callback is made.
        if (length == 0) {
            ToastUtils.showShort("下载链接异常url=${url}")
            return
        }
        val baseDownloadTask = FileDownloader.getImpl().create(url)
        baseDownloadTask.setPath(getDownloadOutputPath(url))
        // The library may retry a failing download up to five times.
        baseDownloadTask.setAutoRetryTimes(5)
        baseDownloadTask.setListener(object : FileDownloadLargeFileListener() {
            override fun completed(task: BaseDownloadTask) {
                if (listener != null) {
                    listener.onTaskComplete(task.getTargetFilePath())
                }
                if (autoInstall) {
                    // Install is posted to the UI thread, after the listener has already received
                    // the path.
                    ThreadUtils.runOnUiThread { AppUtils.installApp(task.getTargetFilePath()) }
                }
                LogUtils.d("下载状态->completed:${task.getTargetFilePath()}")
            }

            override fun error(task: BaseDownloadTask?, e: Throwable?) {
                if (listener != null) {
                    listener.onTaskError()
                }
                // The listener is notified first, and the toast text comes from errorMessage,
                // which also handles a null exception.
                ThreadUtils.runOnUiThread {
                    ToastUtils.showShort(e?.errorMessage())
                }
                LogUtils.d("下载状态->error:${e?.message}")
            }

            override fun pending(task: BaseDownloadTask?, soFarBytes: Long, totalBytes: Long) {
                LogUtils.d("下载状态->pending")
                if (listener != null) {
                    listener.onTaskStart()
                }
            }

            override fun progress(task: BaseDownloadTask?, soFarBytes: Long, totalBytes: Long) {
                // Whole percent, truncated: 512 of 2048 bytes gives 25.
                val progress = (soFarBytes * 100.0f / totalBytes).toInt()
                if (listener != null) {
                    listener.onTaskProgress(progress)
                }
                LogUtils.d("下载状态->progress:${progress}")
            }

            override fun paused(task: BaseDownloadTask?, soFarBytes: Long, totalBytes: Long) {
                LogUtils.d("下载状态->paused")
            }

            override fun warn(task: BaseDownloadTask?) {
                LogUtils.d("下载状态->warn")
            }

        })

        LogUtils.d("下载链接->${url}")
        LogUtils.d("下载路径->${baseDownloadTask.getPath()}")
        baseDownloadTask.start()
    }


    /**
     * 查询下载状态，链接为空时返回0
     * @param url 下载的链接
     */
    fun getTaskStatus(url: String?): Byte {
        val status: Byte
        // A null or empty url skips the library and yields 0.
        status = if ((url ?: "").isNotEmpty()) {
            FileDownloader.getImpl().getStatus(url, getDownloadOutputPath(url))
        } else {
            0
        }
        LogUtils.d("获取状态->getTaskStatus = $status")
        return status
    }

    //是否正在下载
    fun isDownloading(url: String?): Boolean {
        val taskStatus = getTaskStatus(url)
        // These four status codes count as in progress; any other code counts as not downloading,
        // including the 0 returned for an empty url.
        return taskStatus == 1.toByte() || taskStatus == 2.toByte() || taskStatus == 6.toByte() || taskStatus == 3.toByte()
    }

    //暂停下载任务
    fun pauseTask(url: String) {
        // The id is generated from the same url and path pair that startTask set, so it addresses
        // that task.
        val taskId = FileDownloadUtils.generateId(url, getDownloadOutputPath(url))
        FileDownloader.getImpl().pause(taskId)
    }

    //删除文件
    fun deleteApk(url: String) {
        FileUtils.delete(getDownloadOutputPath(url))
    }

    //下载文件存放路径
    fun getDownloadOutputPath(url: String?): String {
        // Joins the root path, a download folder and the name taken from the url; when no name can
        // be taken, the path ends at the download folder.
        return FileDownloadUtils.getDefaultSaveRootPath() + File.separator + "download" + File.separator + downloadUrl2Generator(
            url ?: ""
        )
    }

    // 取链接最后一个"/"之后的部分作为文件名，链接中没有"/"或"."时为空
    private fun downloadUrl2Generator(downloadUrl: String): String {
        val lastIndex = downloadUrl.lastIndexOf("/")
        val lastIndex2 = downloadUrl.lastIndexOf(".")
        return if (lastIndex != -1 && lastIndex2 != -1) {
            downloadUrl.substring(lastIndex + 1)
        } else {
            ""
        }
    }

    //初始化
    fun setupOnApplicationOnCreate(application: Application) {
        // Connections are built by OkHttp from HttpManager.downloadHttpBuild, with up to ten
        // network threads.
        FileDownloader.setupOnApplicationOnCreate(application)
            .connectionCreator(
                OkHttp3Connection.Creator(
                    HttpManager.downloadHttpBuild
                )
            )
            .maxNetworkThreadCount(10).commit()
        // Files are saved under the app cache directory, the root that getDownloadOutputPath
        // reads.
        FileDownloadUtils.setDefaultSaveRootPath(application.cacheDir.absolutePath)
        FileDownloader.setGlobalPost2UIInterval(100)
        FileDownloader.enableAvoidDropFrame()
    }

    /**
     * Receives the four states that startTask forwards; paused and warn reach no callback.
     */
    interface SimpleDownloadListener {
        fun onTaskStart()
        fun onTaskProgress(progress: Int)
        fun onTaskError()
        fun onTaskComplete(path: String)
    }
}
