// Stand-in for androidx.core:core (ContextCompat): only the members this project calls.
package androidx.core.content;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class ContextCompat {
    private ContextCompat() {}

    /** The colour of a resource, resolved against the context's theme. */
    public static int getColor(Context context, int id) {
        // Needs API 23, unlike the library.
        return context.getColor(id);
    }

    public static Drawable getDrawable(Context context, int id) {
        return context.getDrawable(id);
    }
}
