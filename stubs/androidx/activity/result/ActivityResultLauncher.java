// Stand-in for androidx.activity:activity (ActivityResultLauncher): only the members this project calls.
package androidx.activity.result;

/** Starts the request a contract describes; the result goes to the callback given at registration. */
public abstract class ActivityResultLauncher<I> {
    public void launch(I input) {
        launch(input, null);
    }

    public abstract void launch(I input, android.app.ActivityOptions options);

    public abstract void unregister();
}
