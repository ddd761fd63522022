package com.calmevel.track.work

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.calmevel.track.utils.UploadUtils

/**
 * The periodic job that TrackSDK registers: uploads the stored track events in batches.
 * A failed upload asks WorkManager to retry later; the rows stay stored until the server accepts them.
 */
class UploadWorker(appContext: Context, params: WorkerParameters) : CoroutineWorker(appContext, params) {

    override suspend fun doWork(): Result {
        // Any false from uploadData gives retry. WorkManager then reschedules with backoff instead
        // of marking the work failed.
        return if (UploadUtils.uploadData()) Result.success() else Result.retry()
    }
}
