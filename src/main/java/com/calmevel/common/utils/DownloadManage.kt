/*
 * Downloads a file through the system DownloadManager, configured by chained setters that only
 * store fields. start() either reuses an earlier successful download of the same URL or enqueues a
 * new request and records its id in downloadId. A daemon Timer then polls the system download
 * table for that id every callbackInterval milliseconds and sends each snapshot, then completion
 * or failure, to the OnDownloadCallback on the main thread. Setters must run before start(),
 * because start() reads the fields once. The Timer and its single TimerTask are created once per
 * instance, so one instance drives one polling run.
 */
package com.calmevel.common.utils

import android.app.DownloadManager
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.text.TextUtils
import androidx.annotation.Keep
import java.io.File
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * description: 利用系统DownloadManager下载
 */
@Keep
class DownloadManage(val context: Context) {

    /**
     * Every dispatch uses a safe call, so events are dropped while no callback is set.
     */
    private var downloadCallback: OnDownloadCallback? = null

    private var downloadUrl: String? = ""                       //下载地址
    private var savePath: String = ""                           //存储目录 不填默认为Environment.DIRECTORY_DOWNLOADS
    private var existFileReDownload: Boolean = false            //已下载重复请求是否重新下载
    private var fileName: String = ""                           //文件名
    private var networkType: NetworkType = NetworkType.ALL      //网络类型
    private var callbackInterval: Long = 1000L                  //设置回调间隔
    /**
     * Stays 0 until enqueue returns. getDownloadInfo filters by it, and cancelDownload uses 0 to
     * tell that polling never started.
     */
    private var downloadId: Long = 0
    private var notificationTitle: String = ""                  //下载标题
    private var notificationDesc: String = ""                   //下载简述
    /**
     * Used only by runUiThread to move callbacks onto the main dispatcher.
     */
    private  var scope = MainScope()

    private val downloadManage: DownloadManager by lazy {
        context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
    }

    /**
     * A daemon timer, so polling does not keep the process alive. It is built lazily on the first
     * schedule or cancel.
     */
    private val timer: Timer by lazy {
        Timer(true)
    }

    /**
     * Runs on the timer thread. Every snapshot, including the final one, goes to onDownloading, so
     * onComplete follows an onDownloading whose status is SUCCESSFUL. Pending, running and paused
     * statuses keep polling. A null query result does nothing, and the timer keeps running.
     */
    private val timeTask = object : TimerTask() {
        override fun run() {
            getDownloadInfo()?.let {
                runUiThread { downloadCallback?.onDownloading(it) }
                when (it.downloadStatus) {
                    DownloadManager.STATUS_SUCCESSFUL -> {
                        // Cancelling stops further ticks, so onComplete is posted once.
                        timer.cancel()
                        runUiThread { downloadCallback?.onComplete(it) }
                    }
                    DownloadManager.STATUS_FAILED -> {
                        runUiThread { downloadCallback?.onFailure(Exception("下载失败")) }
                        timer.cancel()
                    }
                }
            }
        }
    }

    /**
     * Reads the cursor's current row. Any exception while reading a column yields null instead of
     * a partial object.
     */
    private fun cursor2DownloadInfo(cursor: Cursor?): DownloadInfo? {
        if (cursor == null) return null
        return try {
            DownloadInfo().apply {
                path = getFilePath(cursor)
                downloadSize = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR)).toLong()
                totalSize = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES)).toLong()
                downloadId = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_ID))
                fileName = getFileName(cursor)
                downloadUrl = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_URI))
                downloadStatus = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Returns the first row for downloadId. It returns null when there is no row, the query gives
     * no cursor, or reading fails. The use block closes the cursor on every path.
     */
    private fun getDownloadInfo(): DownloadInfo? {
        val query = DownloadManager.Query().apply {
            setFilterById(downloadId)
        }
        downloadManage.query(query)?.let {
            it.use { cursor ->
                try {
                    if (cursor.moveToFirst()) {
                        return cursor2DownloadInfo(cursor)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    return null
                }
            }
        }
        return null
    }

    /**
     * Above API 23 it takes the last segment of the local URI, so a URI ending in
     * /Download/app.apk gives "app.apk". A missing local URI gives "".
     */
    private fun getFileName(cursor: Cursor): String {
        return if (Build.VERSION.SDK_INT > 23) {
            val lastPathSegment = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI))?.let {
                Uri.parse(it).lastPathSegment
            }
            lastPathSegment ?: ""
        } else {
            cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_FILENAME))
        }
    }

    private fun getFilePath(cursor: Cursor): String {
        return cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI))?.let {
            Uri.parse(it).path
        } ?: ""
    }

    /**
     * Scans only successful downloads and returns the first whose COLUMN_URI equals url exactly.
     * Rows that fail to map are skipped. An exception ends the scan, and the method then returns
     * null.
     */
    private fun queryExistFile(url: String?): DownloadInfo? {
        val query = DownloadManager.Query().apply {
            setFilterByStatus(DownloadManager.STATUS_SUCCESSFUL)
        }
        downloadManage.query(query)?.use {
            try {
                while (it.moveToNext()) {
                    cursor2DownloadInfo(it)?.apply {
                        if (this.downloadUrl == url) {
                            return this
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return null
    }

    /**
     * Also requires the file to still exist at the recorded path, so a record whose file was
     * deleted, or one with an empty path, gives false.
     */
    fun isDownloadComplete(url: String?): Boolean {
        val downloadFileInfo = queryExistFile(url)
        return if (downloadFileInfo != null && downloadFileInfo.downloadStatus == DownloadManager.STATUS_SUCCESSFUL) {
            val reqFile = File(downloadFileInfo.path)
            reqFile.exists()
        } else {
            false
        }
    }

    fun notificationInfo(title: String, desc: String): DownloadManage {
        notificationTitle = title
        notificationDesc = desc
        return this
    }

    fun start(): DownloadManage {
        try {
            val existDownloadFile = queryExistFile(downloadUrl)
            if (existFileReDownload) {
                existDownloadFile?.run {
                    // Inside run, downloadId resolves to the found record's id, not this
                    // instance's field, so the old record is removed before a new request is
                    // enqueued.
                    downloadManage.remove(downloadId)
                }
            } else {
                // Reuse happens only if the file is still on disk. The early return skips the
                // timer, so onDownloading never fires for a reused file. A record whose file is
                // gone falls through, and the file is downloaded again.
                existDownloadFile?.apply {
                    if (File(path).exists()) {
                        runUiThread { downloadCallback?.onComplete(this) }
                        return this@DownloadManage
                    }
                }
            }
            DownloadManager.Request(Uri.parse(downloadUrl)).apply {
                when (networkType) {
                    NetworkType.ALL -> setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE)
                    NetworkType.MOBILE -> setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE)
                    NetworkType.WIFI -> setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI)
                }
                // A visible notification with a title is set only when both the title and the
                // description are non-empty.
                if (!TextUtils.isEmpty(notificationTitle) && !TextUtils.isEmpty(notificationDesc)) {
                    setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)
                    setTitle(notificationTitle)
                    setDescription(notificationDesc)
                }
                // A non-empty savePath names a public external directory. Otherwise the file goes
                // to this app's external Downloads directory.
                if (!TextUtils.isEmpty(savePath)) {
                    setDestinationInExternalPublicDir(savePath, fileName)   //外部存储公共目录
                } else {
                    setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, fileName)
                }
                downloadId = downloadManage.enqueue(this)
            }
            // A delay of 0 makes the first poll run right after the request is enqueued.
            timer.schedule(timeTask, 0, callbackInterval)
        } catch (e: Exception) {
            // Any exception here, such as a URL the Request constructor rejects, reaches the
            // caller only through onFailure.
            e.printStackTrace()
            runUiThread { downloadCallback?.onFailure(e) }
        }
        return this
    }

    /**
     * Callbacks raised on the timer thread must reach the main thread before the UI is touched.
     */
    private fun runUiThread(function:()->Unit){
        scope.launch(Dispatchers.Main) { function() }
    }

    /**
     * The value is in milliseconds. Timer.schedule rejects a period of 0 or less, so such a value
     * makes start() report through onFailure.
     */
    fun callbackInterval(value: Long): DownloadManage {
        callbackInterval = value
        return this
    }

    /**
     * Removes the record for the current downloadId and, once a download has been enqueued,
     * cancels the timer so polling stops.
     */
    fun cancelDownload() {
        downloadManage.remove(downloadId)
        if (downloadId != 0L) timer.cancel()
    }

    fun downloadCallback(callback: OnDownloadCallback): DownloadManage {
        downloadCallback = callback
        return this
    }

    fun downloadUrl(value: String): DownloadManage {
        downloadUrl = value
        return this
    }

    fun existFileReDownload(value: Boolean): DownloadManage {
        existFileReDownload = value
        return this
    }

    fun fileName(value: String): DownloadManage {
        fileName = value
        return this
    }

    /**
     * -1 means no record was found for downloadId. It is distinct from the positive
     * DownloadManager status constants.
     */
    fun getDownloadStatus(): Int {
        getDownloadInfo()?.let {
            return it.downloadStatus
        }
        return -1
    }

    fun networkType(value: NetworkType): DownloadManage {
        networkType = value
        return this
    }

    fun savePath(value: String): DownloadManage {
        savePath = value
        return this
    }

    @Keep
    abstract class OnDownloadCallback {
        open fun onComplete(downloadInfo: DownloadInfo) {}
        open fun onFailure(e: Exception) {}
        abstract fun onDownloading(downloadInfo: DownloadInfo)
    }

    @Keep
    class DownloadInfo {
        var downloadUrl: String = "" //下载URL
        var path: String = "" //下载路径
        var downloadId: Long = 0 //下载Id
        var fileName: String? = "" //下载文件名
        var downloadSize: Long = 0 //下载大小
        var downloadStatus: Int = 0 //下载状态
        var totalSize: Long = 0 //文件总大小
    }

    @Keep
    enum class NetworkType {
        ALL,
        MOBILE,
        WIFI
    }
}
