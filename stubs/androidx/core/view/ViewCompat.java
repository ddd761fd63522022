// Stand-in for androidx.core:core (ViewCompat): only the members this project calls.
package androidx.core.view;

import android.graphics.Rect;
import android.view.View;

import java.util.List;

public final class ViewCompat {
    private ViewCompat() {}

    /** Marks areas where system back/home gestures should not be taken from the view. */
    public static void setSystemGestureExclusionRects(View view, List<Rect> rects) {
        // Needs API 29; the library skips older releases.
        view.setSystemGestureExclusionRects(rects);
    }
}
