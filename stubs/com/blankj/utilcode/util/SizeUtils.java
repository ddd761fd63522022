// Stand-in for com.blankj:utilcode (SizeUtils): only the members this project calls.
package com.blankj.utilcode.util;

/** Unit conversion with the application's display density. */
public final class SizeUtils {

    private SizeUtils() {
    }

    /** dp to px, rounded to the nearest pixel. */
    public static int dp2px(float dpValue) {
        float density = Utils.getApp().getResources().getDisplayMetrics().density;
        // Negative values round away from zero here (-1dp at density 2.5 gives -3), unlike
        // utilcode, which always adds 0.5 (giving -2).
        return (int) (dpValue * density + 0.5f * Math.signum(dpValue));
    }
}
