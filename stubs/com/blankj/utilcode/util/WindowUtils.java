// Stand-in for com.blankj:utilcode (WindowUtils): only the members this project calls.
package com.blankj.utilcode.util;

import android.view.Window;
import android.view.WindowManager;

/** Window attribute helpers. */
public final class WindowUtils {

    private WindowUtils() {
    }

    /** Sets the window's alpha from 0 (clear) to 255 (opaque). */
    public static void setWindowAlpha(Window window, int alpha) {
        if (window == null) return;
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = Math.max(0, Math.min(255, alpha)) / 255f;
        window.setAttributes(lp);
    }
}
