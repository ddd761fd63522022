// Stand-in for androidx.core:core (ResourcesCompat): only the members this project calls.
package androidx.core.content.res;

import android.content.res.Resources;

public final class ResourcesCompat {
    private ResourcesCompat() {}

    /** The colour of a resource, resolved against the given theme (or none). */
    public static int getColor(Resources res, int id, Resources.Theme theme) {
        // Needs API 23, unlike the library.
        return res.getColor(id, theme);
    }
}
