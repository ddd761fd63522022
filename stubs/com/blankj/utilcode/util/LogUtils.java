// Stand-in for com.blankj:utilcode (LogUtils): only the members this project calls.
package com.blankj.utilcode.util;

import android.util.Log;

/** Writes to android.util.Log under one tag, joining the given contents. */
public final class LogUtils {

    /**
     * Fixed tag here; utilcode defaults to the calling class's name.
     */
    private static final String TAG = "LogUtils";

    private LogUtils() {
    }

    public static void d(Object... contents) {
        Log.d(TAG, join(contents));
    }

    public static void i(Object... contents) {
        Log.i(TAG, join(contents));
    }

    public static void e(Object... contents) {
        Log.e(TAG, join(contents));
    }

    public static void dTag(String tag, Object... contents) {
        Log.d(tag == null ? TAG : tag, join(contents));
    }

    private static String join(Object[] contents) {
        if (contents == null) return "null";
        StringBuilder sb = new StringBuilder();
        for (Object o : contents) {
            if (sb.length() > 0) sb.append(' ');
            sb.append(o);
        }
        return sb.toString();
    }
}
