/*
 * Holds the process-wide tracking state. init must run first: it creates a session id, opens the
 * Room database whose DAO TrackBuilder writes to, registers a periodic upload job and starts one
 * upload. logLevel is the bitmask that TrackBuilder checks each event against, and triggerUpload
 * runs UploadUtils.uploadData on the shared IO scope.
 */
package com.calmevel.track

import android.content.Context
import androidx.room.Room
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.calmevel.track.room.TrackDao
import com.calmevel.track.room.TrackDatabase
import com.calmevel.track.utils.UploadUtils
import com.calmevel.track.work.UploadWorker
import java.util.UUID
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

object TrackSDK {
    private var dao: TrackDao? = null
    @get:JvmName("getIsOpenLog")
    var isOpenLog: Boolean = false
        private set
    public var logLevel: Int = 0
        private set
    private var sessionIdOrNull: String? = ""
    val sessionId: String
        get() = sessionIdOrNull ?: ""

    val trackDao: TrackDao?
        get() = dao

    const val TAG = "TrackSDK"

    /**
     * SupervisorJob keeps one failed launch from cancelling the scope for later submits and
     * uploads.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    @get:JvmName("getIsReporting")
    val isReporting = AtomicBoolean(false)

    @JvmStatic
    fun setLogLevel(integer: Int? = -1) {
        // A -1 argument, including the default, leaves the level unchanged; null sets -1, whose
        // bits are all set, so every event type passes the bitwise check.
        if (null == integer || (integer != -1)) {
            this.logLevel = integer ?: -1
        }
    }

    @JvmStatic
    fun init(context: Context, isOpenLog: Boolean) {
        TrackSDK.isOpenLog = isOpenLog
        // The session id is the first 16 hex characters of a random UUID with its dashes removed,
        // and it is regenerated on every init.
        sessionIdOrNull = UUID.randomUUID().toString().replace("-", "").substring(0, 16)
        dao = Room.databaseBuilder(
            context,
            TrackDatabase::class.java, "database-track"
        ).build().trackDao
        // 注册延时任务，由于系统规定，至少15分钟
        registerUploadWork(context)
        // 自动触发一次上传数据
        TrackSDK.triggerUpload()
    }

    private fun registerUploadWork(context: Context) {
        val periodicWork: PeriodicWorkRequest = PeriodicWorkRequest.Builder(UploadWorker::class.java, 15, TimeUnit.MINUTES)
            .build()
        // This uses unique work with KEEP, so repeated init calls reuse the existing periodic
        // request.
        WorkManager.getInstance(context).enqueueUniquePeriodicWork(
            "${TAG}_upload",
            ExistingPeriodicWorkPolicy.KEEP,
            periodicWork
        )
    }

    fun triggerUpload() {
        scope.launch {
            UploadUtils.uploadData()
        }
    }
}
