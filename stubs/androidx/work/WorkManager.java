// Stand-in for androidx.work:work-runtime (WorkManager): only the members this project calls.
package androidx.work;

import android.content.Context;
import android.util.Log;

import java.lang.reflect.Constructor;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Runs enqueued work on a background thread of this process: a periodic request runs right away
 * and then once per interval. Nothing is persisted across process restarts.
 */
public class WorkManager {
    private static final String TAG = "WorkManager";
    private static WorkManager instance;

    private final Context appContext;
    private final Set<String> uniquePeriodicWork = ConcurrentHashMap.newKeySet();
    private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor(runnable -> {
        Thread thread = new Thread(runnable, "WorkManager-worker");
        thread.setDaemon(true);
        return thread;
    });

    private WorkManager(Context appContext) {
        this.appContext = appContext;
    }

    public static synchronized WorkManager getInstance(Context context) {
        if (instance == null) {
            Context app = context.getApplicationContext();
            instance = new WorkManager(app != null ? app : context);
        }
        return instance;
    }

    /** KEEP (the one policy called) leaves a request already enqueued under the name in place. */
    public void enqueueUniquePeriodicWork(String uniqueWorkName, ExistingPeriodicWorkPolicy policy,
                                          PeriodicWorkRequest request) {
        if (!uniquePeriodicWork.add(uniqueWorkName)) {
            return;
        }
        AtomicInteger attempts = new AtomicInteger();
        // Every run counts as one more attempt, and a Retry or Failure result is only logged.
        // WorkManager instead counts retries, resets that count each period, and backs off.
        executor.scheduleAtFixedRate(() -> runOnce(request, attempts.getAndIncrement()), 0,
                request.getIntervalMillis(), TimeUnit.MILLISECONDS);
    }

    private void runOnce(WorkRequest request, int attempt) {
        try {
            Constructor<? extends ListenableWorker> constructor =
                    request.getWorkerClass().getDeclaredConstructor(Context.class, WorkerParameters.class);
            constructor.setAccessible(true);
            ListenableWorker worker = constructor.newInstance(appContext, new WorkerParameters(request.getId(), attempt));
            ListenableWorker.Result result = worker.startWork();
            Log.d(TAG, "Worker " + request.getWorkerClass().getName() + " finished: " + result);
        } catch (Throwable t) {
            // A failing run must not cancel later periodic runs.
            Log.e(TAG, "Worker " + request.getWorkerClass().getName() + " failed", t);
        }
    }
}
