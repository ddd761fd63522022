// Stand-in for androidx.viewbinding:viewbinding (ViewBinding): only the members this project calls.
package androidx.viewbinding;

import android.view.View;

/** A generated binding class: exposes the root view of the inflated layout. */
public interface ViewBinding {
    View getRoot();
}
