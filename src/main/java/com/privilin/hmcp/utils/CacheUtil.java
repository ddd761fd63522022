/*
 * Keeps a process-wide, in-memory map from string keys to arbitrary values, optionally removing
 * each entry after a delay given in milliseconds. All reads and writes go through static
 * synchronized methods or a block locked on the class, so they share one lock. put always clears
 * an existing entry for the key first, cancelling its timer, before storing the new value. Expiry
 * runs as a task on one background thread that removes the entry only if it is still the exact one
 * it was scheduled for.
 */
package com.privilin.hmcp.utils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class CacheUtil {

    private static final String TAG = "CacheUtil";
    private static final Map<String, Entity>  mCaches   = new HashMap<>();
    /**
     * One thread runs every expiry task, so tasks due at the same moment run one after another.
     */
    private static final ScheduledExecutorService mExecutor = Executors.newSingleThreadScheduledExecutor();

    public static class Entity {
        private Object value;
        private Future future;

        public Entity(Object value, Future future) {
            this.value = value;
            this.future = future;
        }

        public Future getFuture() {
            return future;
        }

        public Object getValue() {
            return value;
        }
    }

    public static synchronized Object remove(String key) {
        Entity cacheEntity = mCaches.remove(key);
        if (cacheEntity == null) {
            return null;
        }

        Future future = cacheEntity.getFuture();
        if (future != null) {
            // Interrupting cancel stops a timer that has not fired yet, so a removed entry cannot
            // later evict a newer value under the same key.
            future.cancel(true);
        }
        return cacheEntity.getValue();
    }

    public static synchronized void put(String key, Object value) {
        put(key, value, 0);
    }

    public static synchronized void put(String key, Object value, long keepTime) {
        // Runs first so the old entry's timer is cancelled before the replacement is stored.
        remove(key);
        if (keepTime > 0) {
            final Entity entity = new Entity(value, null);
            ScheduledFuture<?> future = mExecutor.schedule(() -> {
                synchronized (CacheUtil.class) {
                    Map<String, Entity> caches = mCaches;
                    LogUtils.d(TAG, "before remove " + caches.toString());
                    // Identity check: if the key was removed or replaced after scheduling, this
                    // task leaves the map unchanged.
                    if (caches.get(key) == entity) {
                        caches.remove(key);
                    }
                    LogUtils.d(TAG, "after remove " + caches.toString());
                }
            }, keepTime, TimeUnit.MILLISECONDS);
            // Set after scheduling, but because the caller holds the class lock the task cannot
            // run its body before the entity is in the map.
            entity.future = future;
            mCaches.put(key, entity);
        } else {
            mCaches.put(key, new Entity(value, null));
        }
    }

    public static synchronized Object get(String key) {
        LogUtils.d(TAG, mCaches.toString());
        Entity value = mCaches.get(key);
        return value == null ? null : value.getValue();
    }

    public static synchronized <T> T get(String key, Class<T> classOfT) {
        LogUtils.d(TAG, mCaches.toString());
        Object value = get(key);
        // Throws ClassCastException when the stored value is not a classOfT; a missing key passes
        // through as null.
        return classOfT.cast(value);
    }

    public static synchronized int size() {
        return mCaches.size();
    }
}
