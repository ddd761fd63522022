// Plain stand-in for Tencent Bugly crash reporting (Bugly), which is not rebuilt here. It does
// nothing harmful: init only logs, caught exceptions go to logcat, and no crash is ever reported
// to a server. testCrash does not crash the app.
package com.tencent.bugly.library;

import android.content.Context;
import android.util.Log;

public final class Bugly {
    private static final String TAG = "Bugly(stand-in)";

    private Bugly() {
    }

    public static void init(Context context, BuglyBuilder builder) {
        Log.i(TAG, "init ignored, nothing is reported; appId=" + (builder == null ? null : builder.appId));
    }

    /** The real SDK raises a test crash of the given type; the stand-in only logs it. */
    public static void testCrash(int crashType) {
        Log.i(TAG, "testCrash(" + crashType + ") ignored");
    }

    /** Logs a caught exception locally instead of reporting it. */
    public static void handleCatchException(Thread thread, Throwable throwable, String message,
                                            byte[] extraData, boolean enableAllThreadStack) {
        Log.w(TAG, "caught on " + (thread == null ? "?" : thread.getName()) + ": " + message, throwable);
    }
}
