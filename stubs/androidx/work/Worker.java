// Stand-in for androidx.work:work-runtime (Worker): only the members this project calls.
package androidx.work;

import android.content.Context;

/** A worker whose doWork runs synchronously on WorkManager's background thread. */
public abstract class Worker extends ListenableWorker {
    public Worker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }

    public abstract Result doWork();

    @Override
    public final Result startWork() {
        // This runs on the calling thread and returns the result, unlike the library's version,
        // which returns a future.
        return doWork();
    }
}
