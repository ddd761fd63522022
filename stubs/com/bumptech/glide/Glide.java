// Stand-in for com.github.bumptech.glide:glide (Glide): only the members this project calls.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import java.io.File;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

import okhttp3.OkHttpClient;

/**
 * Entry point: {@code Glide.with(context or view).load(model)...into(imageView)}. Holds the shared
 * pieces of the loader: the bitmap pool, the HTTP client, the network thread pool, the disk-cache
 * folder and which request currently owns each ImageView.
 */
public final class Glide {
    private static volatile Glide instance;

    private final Context appContext;
    /**
     * get() always allocates a new bitmap here, while Glide's LruBitmapPool hands back recycled
     * bitmaps of matching size and config.
     */
    private final BitmapPool bitmapPool = (width, height, config) -> Bitmap.createBitmap(width, height, config);
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<View, Object> viewOwners = new WeakHashMap<>();
    private final AtomicLong sequence = new AtomicLong();
    private OkHttpClient httpClient;
    private ThreadPoolExecutor networkExecutor;

    private Glide(Context appContext) {
        this.appContext = appContext;
    }

    public static Glide get(Context context) {
        if (instance == null) {
            synchronized (Glide.class) {
                if (instance == null) {
                    Context app = context.getApplicationContext();
                    instance = new Glide(app != null ? app : context);
                }
            }
        }
        return instance;
    }

    public static RequestManager with(Context context) {
        return new RequestManager(get(context), context);
    }

    public static RequestManager with(View view) {
        return new RequestManager(get(view.getContext()), view.getContext());
    }

    public BitmapPool getBitmapPool() {
        return bitmapPool;
    }

    // ---- used by RequestBuilder ----

    synchronized OkHttpClient httpClient() {
        if (httpClient == null) {
            httpClient = new OkHttpClient();
        }
        return httpClient;
    }

    /** Runs network loads on a small pool; higher Priority runs first, equal priority in order. */
    synchronized void runInBackground(Priority priority, Runnable task) {
        if (networkExecutor == null) {
            networkExecutor = new ThreadPoolExecutor(4, 4, 30, TimeUnit.SECONDS, new PriorityBlockingQueue<>(),
                    r -> {
                        Thread t = new Thread(r, "glide-source");
                        t.setDaemon(true);
                        return t;
                    });
            networkExecutor.allowCoreThreadTimeOut(true);
        }
        networkExecutor.execute(new PrioritizedTask(priority, sequence.getAndIncrement(), task));
    }

    void runOnMain(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            mainHandler.post(task);
        }
    }

    File diskCacheDir() {
        return new File(appContext.getCacheDir(), "image_manager_disk_cache");
    }

    /** Records that {@code request} now owns the view; an older request's result is then dropped. */
    synchronized void claim(View view, Object request) {
        viewOwners.put(view, request);
    }

    synchronized boolean owns(View view, Object request) {
        return viewOwners.get(view) == request;
    }

    private static final class PrioritizedTask implements Runnable, Comparable<PrioritizedTask> {
        final Priority priority;
        final long order;
        final Runnable task;

        PrioritizedTask(Priority priority, long order, Runnable task) {
            this.priority = priority;
            this.order = order;
            this.task = task;
        }

        @Override
        public void run() {
            task.run();
        }

        @Override
        public int compareTo(PrioritizedTask o) {
            int byPriority = Integer.compare(priority.ordinal(), o.priority.ordinal());
            return byPriority != 0 ? byPriority : Long.compare(order, o.order);
        }
    }
}
