// Stand-in for androidx.core:core (WindowCompat): only the members this project calls.
package androidx.core.view;

import android.view.Window;

public final class WindowCompat {
    private WindowCompat() {}

    /** Whether the window's content is laid out inside the system bars (false = edge to edge). */
    public static void setDecorFitsSystemWindows(Window window, boolean decorFitsSystemWindows) {
        // Needs API 30; the library emulates it below.
        window.setDecorFitsSystemWindows(decorFitsSystemWindows);
    }
}
