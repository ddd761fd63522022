// Stand-in for androidx.fragment:fragment (FragmentActivity): only the members this project calls.
package androidx.fragment.app;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.LifecycleEventObserver;

/** An activity that hosts fragments; its fragments follow its lifecycle. */
public class FragmentActivity extends ComponentActivity {
    private final FragmentManager fragments = new FragmentManager(this, null);

    public FragmentActivity() {
        super();
        getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            switch (event) {
                case ON_CREATE:
                    fragments.dispatchState(Fragment.CREATED);
                    break;
                case ON_START:
                    fragments.dispatchState(Fragment.VIEW_CREATED);
                    fragments.dispatchState(Fragment.STARTED);
                    break;
                case ON_RESUME:
                    fragments.dispatchState(Fragment.RESUMED);
                    break;
                case ON_PAUSE:
                    fragments.dispatchState(Fragment.STARTED);
                    break;
                case ON_STOP:
                    fragments.dispatchState(Fragment.VIEW_CREATED);
                    break;
                case ON_DESTROY:
                    fragments.dispatchState(Fragment.INITIALIZING);
                    break;
                default:
                    break;
            }
        });
    }

    public FragmentManager getSupportFragmentManager() {
        return fragments;
    }
}
