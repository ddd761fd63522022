// Stand-in for com.blankj:utilcode (ColorUtils): only the members this project calls.
package com.blankj.utilcode.util;

/** Colour resources of the application. */
public final class ColorUtils {

    private ColorUtils() {
    }

    public static int getColor(int colorRes) {
        return Utils.getApp().getColor(colorRes);
    }
}
