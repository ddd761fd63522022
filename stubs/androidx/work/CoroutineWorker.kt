// Stand-in for androidx.work:work-runtime-ktx (CoroutineWorker): only the members this project calls.
package androidx.work

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

/** A worker whose suspending doWork runs on Dispatchers.Default; the run waits for it. */
abstract class CoroutineWorker(appContext: Context, params: WorkerParameters) :
    ListenableWorker(appContext, params) {

    abstract suspend fun doWork(): Result

    /**
     * Blocks the calling thread until doWork ends, whereas the library's startWork returns a
     * future.
     */
    final override fun startWork(): Result = runBlocking(Dispatchers.Default) { doWork() }
}
