// Stand-in for androidx.appcompat:appcompat (AppCompatActivity): only the members this project calls.
package androidx.appcompat.app;

import androidx.fragment.app.FragmentActivity;

/** Base activity of the app's screens; fragments, lifecycle and view models come from its parents. */
public class AppCompatActivity extends FragmentActivity {
    public AppCompatActivity() {
        // Adds nothing to FragmentActivity; the library's class also sets up the AppCompat
        // delegate, action bar and theme handling.
        super();
    }
}
