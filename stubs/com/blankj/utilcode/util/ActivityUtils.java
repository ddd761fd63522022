// Stand-in for com.blankj:utilcode (ActivityUtils): only the members this project calls.
package com.blankj.utilcode.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/** Activity helpers over the activities Utils tracks. */
public final class ActivityUtils {

    private ActivityUtils() {
    }

    /** The most recently created or resumed live activity, or null. */
    public static Activity getTopActivity() {
        return Utils.getTopActivity();
    }

    public static boolean startActivity(Class<? extends Activity> clz) {
        return startActivity(new Intent(startContext(), clz));
    }

    public static boolean startActivity(Bundle extras, Class<? extends Activity> clz) {
        Intent intent = new Intent(startContext(), clz);
        if (extras != null) intent.putExtras(extras);
        return startActivity(intent);
    }

    public static boolean startActivity(Intent intent) {
        Context context = startContext();
        if (context.getPackageManager().resolveActivity(intent, 0) == null) return false;
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return true;
    }

    public static boolean isActivityExistsInStack(Class<? extends Activity> clz) {
        for (Activity a : Utils.getActivityList()) {
            if (a.getClass() == clz) return true;
        }
        return false;
    }

    public static void finishActivity(Class<? extends Activity> clz) {
        for (Activity a : Utils.getActivityList()) {
            if (a.getClass() == clz) a.finish();
        }
    }

    public static void addActivityLifecycleCallbacks(Utils.ActivityLifecycleCallbacks callbacks) {
        Utils.addActivityLifecycleCallbacks(callbacks);
    }

    public static void removeActivityLifecycleCallbacks(Utils.ActivityLifecycleCallbacks callbacks) {
        Utils.removeActivityLifecycleCallbacks(callbacks);
    }

    private static Context startContext() {
        Activity top = getTopActivity();
        return top != null ? top : Utils.getApp();
    }
}
