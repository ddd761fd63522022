// Stand-in for com.blankj:utilcode (BarUtils): only the members this project calls.
package com.blankj.utilcode.util;

import android.app.Activity;
import android.view.View;
import android.view.Window;

/** System bar helpers. */
public final class BarUtils {

    private BarUtils() {
    }

    /** Shows or hides the navigation bar of the activity's window (hidden: immersive sticky). */
    public static void setNavBarVisibility(Activity activity, boolean isVisible) {
        if (activity == null) return;
        Window window = activity.getWindow();
        if (window == null) return;
        View decorView = window.getDecorView();
        int flags = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        int vis = decorView.getSystemUiVisibility();
        decorView.setSystemUiVisibility(isVisible ? vis & ~flags : vis | flags);
    }
}
