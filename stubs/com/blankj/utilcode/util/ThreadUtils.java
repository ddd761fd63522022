// Stand-in for com.blankj:utilcode (ThreadUtils): only the members this project calls.
package com.blankj.utilcode.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/** Main-looper posting and background executors. */
public final class ThreadUtils {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final AtomicInteger THREAD_NO = new AtomicInteger();
    private static final ExecutorService CACHED = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "util-cached-" + THREAD_NO.incrementAndGet());
        t.setDaemon(true);
        return t;
    });
    private static final ScheduledExecutorService DELAYER = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "util-delay");
        t.setDaemon(true);
        return t;
    });

    private ThreadUtils() {
    }

    private static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /** Runs now when already on the main thread, otherwise posts to the main looper. */
    public static void runOnUiThread(Runnable runnable) {
        if (isMainThread()) {
            runnable.run();
        } else {
            MAIN.post(runnable);
        }
    }

    public static void runOnUiThreadDelayed(Runnable runnable, long delayMillis) {
        MAIN.postDelayed(runnable, delayMillis);
    }

    /** A shared pool of daemon threads that grows as needed. */
    public static ExecutorService getCachedPool() {
        return CACHED;
    }

    public static ExecutorService getBackgroundExecutor() {
        return CACHED;
    }

    /** Runs task on the cached pool after the delay; its callbacks come back on the main thread. */
    public static <T> void executeByCachedWithDelay(Task<T> task, long delay, TimeUnit unit) {
        synchronized (task) {
            if (task.cancelled) return;
            task.future = DELAYER.schedule(() -> {
                synchronized (task) {
                    if (task.cancelled) return;
                    task.future = CACHED.submit(task);
                }
            }, delay, unit);
        }
    }

    public static void cancel(Task<?> task) {
        if (task != null) task.cancel();
    }

    /** Work for a background thread whose outcome is delivered on the main thread. */
    public abstract static class Task<T> implements Runnable {
        private volatile boolean cancelled;
        private Future<?> future;

        public abstract T doInBackground() throws Throwable;

        public abstract void onSuccess(T result);

        public abstract void onCancel();

        public abstract void onFail(Throwable t);

        @Override
        public void run() {
            if (cancelled) return;
            try {
                final T result = doInBackground();
                if (!cancelled) MAIN.post(() -> onSuccess(result));
            } catch (Throwable t) {
                if (!cancelled) MAIN.post(() -> onFail(t));
            }
        }

        public void cancel() {
            Future<?> f;
            synchronized (this) {
                if (cancelled) return;
                cancelled = true;
                f = future;
            }
            if (f != null) f.cancel(true);
            MAIN.post(this::onCancel);
        }
    }
}
