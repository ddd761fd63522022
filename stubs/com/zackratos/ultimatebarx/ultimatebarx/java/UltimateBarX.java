// Stand-in for com.gitee.zackratos:UltimateBarX (UltimateBarX Java API): only the members this
// project calls.
package com.zackratos.ultimatebarx.ultimatebarx.java;

import android.content.res.Resources;

public final class UltimateBarX {
    private UltimateBarX() {
    }

    /** Height of the system status bar in pixels, from the framework dimension. */
    public static int getStatusBarHeight() {
        Resources res = Resources.getSystem();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }
}
