// Stand-in for com.liulishuo.filedownloader:library (FileDownloader): creates, runs, pauses and reports download tasks.
package com.liulishuo.filedownloader;

import android.app.Application;
import cn.dreamtobe.filedownloader.OkHttp3Connection;
import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import okhttp3.OkHttpClient;

/** Tasks run on a pool of maxNetworkThreadCount threads with the client of the connection creator. */
public final class FileDownloader {
    private static final FileDownloader INSTANCE = new FileDownloader();
    private static long post2UIInterval = 10;

    private OkHttp3Connection.Creator creator;
    private int maxThreads = 3;
    private ExecutorService pool;
    private final Map<Integer, BaseDownloadTask> running = new ConcurrentHashMap<>();

    public static FileDownloader getImpl() {
        return INSTANCE;
    }

    public static InitCustomMaker setupOnApplicationOnCreate(Application application) {
        return new InitCustomMaker();
    }

    public static void setGlobalPost2UIInterval(int intervalMillis) {
        post2UIInterval = intervalMillis;
    }

    static long post2UIInterval() {
        return post2UIInterval;
    }

    /** Progress is posted at the set interval already; nothing more to do here. */
    public static void enableAvoidDropFrame() {
    }

    public BaseDownloadTask create(String url) {
        return new BaseDownloadTask(url);
    }

    /** The status of the task for url and path: running ones report their state, a finished file completed, else 0. */
    public byte getStatus(String url, String path) {
        BaseDownloadTask task = running.get(com.liulishuo.filedownloader.util.FileDownloadUtils.generateId(url, path));
        if (task != null) return task.getStatus();
        if (path != null && new File(path).isFile()) return FileDownloadStatus.completed;
        return FileDownloadStatus.INVALID_STATUS;
    }

    public int pause(int id) {
        BaseDownloadTask task = running.get(id);
        if (task == null) return 0;
        task.pause();
        return 1;
    }

    synchronized OkHttpClient client() {
        if (creator == null) creator = new OkHttp3Connection.Creator(new OkHttpClient.Builder());
        return creator.client();
    }

    synchronized void enqueue(BaseDownloadTask task) {
        if (pool == null) pool = Executors.newFixedThreadPool(maxThreads);
        running.put(task.getId(), task);
        pool.execute(task::run);
    }

    void finished(BaseDownloadTask task) {
        running.remove(task.getId(), task);
    }

    /** The settings given in Application.onCreate. */
    public static final class InitCustomMaker {
        private OkHttp3Connection.Creator creator;
        private int maxThreads = 3;

        public InitCustomMaker connectionCreator(OkHttp3Connection.Creator creator) {
            this.creator = creator;
            return this;
        }

        public InitCustomMaker maxNetworkThreadCount(int count) {
            this.maxThreads = Math.max(1, count);
            return this;
        }

        public void commit() {
            synchronized (INSTANCE) {
                INSTANCE.creator = creator;
                INSTANCE.maxThreads = maxThreads;
                INSTANCE.pool = null;
            }
        }
    }
}
