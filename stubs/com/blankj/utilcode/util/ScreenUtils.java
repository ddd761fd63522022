// Stand-in for com.blankj:utilcode (ScreenUtils): only the members this project calls.
package com.blankj.utilcode.util;

import android.content.Context;
import android.graphics.Point;
import android.view.WindowManager;

/** Screen metrics. */
public final class ScreenUtils {

    private ScreenUtils() {
    }

    /** Width of the whole display in px. */
    public static int getScreenWidth() {
        WindowManager wm = (WindowManager) Utils.getApp().getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) return Utils.getApp().getResources().getDisplayMetrics().widthPixels;
        Point point = new Point();
        wm.getDefaultDisplay().getRealSize(point);
        return point.x;
    }

    /** Whether the keyguard is showing (the screen is locked). */
    public static boolean isScreenLock() {
        android.app.KeyguardManager km = (android.app.KeyguardManager) Utils.getApp().getSystemService(Context.KEYGUARD_SERVICE);
        return km != null && km.inKeyguardRestrictedInputMode();
    }
}
