// Stand-in for com.blankj:utilcode (Utils): only the members this project calls.
package com.blankj.utilcode.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/** Holds the application and tracks its activities through Application.ActivityLifecycleCallbacks. */
public final class Utils {

    private static Application sApp;
    private static final LinkedList<Activity> ACTIVITIES = new LinkedList<>();
    private static final List<ActivityLifecycleCallbacks> LIFECYCLE_LISTENERS = new ArrayList<>();
    private static final List<OnAppStatusChangedListener> STATUS_LISTENERS = new ArrayList<>();
    private static int sStartedCount;
    private static final Tracker TRACKER = new Tracker();

    private Utils() {
    }

    public static void init(Application app) {
        if (app == null || sApp == app) return;
        if (sApp != null) sApp.unregisterActivityLifecycleCallbacks(TRACKER);
        sApp = app;
        app.registerActivityLifecycleCallbacks(TRACKER);
    }

    public static Application getApp() {
        if (sApp != null) return sApp;
        // Not initialised yet: ask the framework for the running application.
        try {
            Object app = Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            if (app instanceof Application) {
                init((Application) app);
                return sApp;
            }
        } catch (ReflectiveOperationException ignored) {
        }
        throw new IllegalStateException("Utils.init(Application) was not called");
    }

    /** Live activities, oldest first. */
    static List<Activity> getActivityList() {
        getApp();
        List<Activity> out = new ArrayList<>();
        synchronized (ACTIVITIES) {
            for (Activity a : ACTIVITIES) {
                if (!a.isFinishing() && !a.isDestroyed()) out.add(a);
            }
        }
        return out;
    }

    static Activity getTopActivity() {
        List<Activity> list = getActivityList();
        return list.isEmpty() ? null : list.get(list.size() - 1);
    }

    static void addActivityLifecycleCallbacks(ActivityLifecycleCallbacks callbacks) {
        getApp();
        synchronized (LIFECYCLE_LISTENERS) {
            if (!LIFECYCLE_LISTENERS.contains(callbacks)) LIFECYCLE_LISTENERS.add(callbacks);
        }
    }

    static void removeActivityLifecycleCallbacks(ActivityLifecycleCallbacks callbacks) {
        synchronized (LIFECYCLE_LISTENERS) {
            LIFECYCLE_LISTENERS.remove(callbacks);
        }
    }

    static void addOnAppStatusChangedListener(OnAppStatusChangedListener listener) {
        getApp();
        synchronized (STATUS_LISTENERS) {
            if (!STATUS_LISTENERS.contains(listener)) STATUS_LISTENERS.add(listener);
        }
    }

    static void removeOnAppStatusChangedListener(OnAppStatusChangedListener listener) {
        synchronized (STATUS_LISTENERS) {
            STATUS_LISTENERS.remove(listener);
        }
    }

    private static List<ActivityLifecycleCallbacks> lifecycleListeners() {
        synchronized (LIFECYCLE_LISTENERS) {
            return new ArrayList<>(LIFECYCLE_LISTENERS);
        }
    }

    private static List<OnAppStatusChangedListener> statusListeners() {
        synchronized (STATUS_LISTENERS) {
            return new ArrayList<>(STATUS_LISTENERS);
        }
    }

    private static final class Tracker implements Application.ActivityLifecycleCallbacks {
        private void moveToTop(Activity activity) {
            synchronized (ACTIVITIES) {
                ACTIVITIES.remove(activity);
                ACTIVITIES.addLast(activity);
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            moveToTop(activity);
            for (ActivityLifecycleCallbacks c : lifecycleListeners()) c.onActivityCreated(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
            if (sStartedCount++ == 0) {
                for (OnAppStatusChangedListener l : statusListeners()) l.onForeground(activity);
            }
            for (ActivityLifecycleCallbacks c : lifecycleListeners()) c.onActivityStarted(activity);
        }

        @Override
        public void onActivityResumed(Activity activity) {
            moveToTop(activity);
            for (ActivityLifecycleCallbacks c : lifecycleListeners()) c.onActivityResumed(activity);
        }

        @Override
        public void onActivityPaused(Activity activity) {
            for (ActivityLifecycleCallbacks c : lifecycleListeners()) c.onActivityPaused(activity);
        }

        @Override
        public void onActivityStopped(Activity activity) {
            if (sStartedCount > 0 && --sStartedCount == 0) {
                for (OnAppStatusChangedListener l : statusListeners()) l.onBackground(activity);
            }
            for (ActivityLifecycleCallbacks c : lifecycleListeners()) c.onActivityStopped(activity);
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            synchronized (ACTIVITIES) {
                ACTIVITIES.remove(activity);
            }
            for (ActivityLifecycleCallbacks c : lifecycleListeners()) c.onActivityDestroyed(activity);
        }
    }

    /** Activity events of the whole app, each method empty unless overridden. */
    public static class ActivityLifecycleCallbacks {
        public void onActivityCreated(Activity activity) {
        }

        public void onActivityStarted(Activity activity) {
        }

        public void onActivityResumed(Activity activity) {
        }

        public void onActivityPaused(Activity activity) {
        }

        public void onActivityStopped(Activity activity) {
        }

        public void onActivityDestroyed(Activity activity) {
        }
    }

    /** Called when the first activity starts (foreground) and the last one stops (background). */
    public interface OnAppStatusChangedListener {
        void onForeground(Activity activity);

        void onBackground(Activity activity);
    }
}
