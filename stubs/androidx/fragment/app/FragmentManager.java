// Stand-in for androidx.fragment:fragment (FragmentManager): only the members this project calls.
package androidx.fragment.app;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Keeps the fragments of one host (an activity, or a parent fragment for child fragments), runs
 * transactions on them and moves each one to the host's state.
 */
public class FragmentManager {
    private final FragmentActivity activity;
    private final Fragment parent;
    private final List<Fragment> added = new ArrayList<>();
    private final List<FragmentTransaction> pending = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Runnable execPending = this::executePendingTransactions;
    private int hostState = Fragment.INITIALIZING;
    private boolean executing;
    boolean destroyed;

    FragmentManager(FragmentActivity activity, Fragment parent) {
        this.activity = activity;
        this.parent = parent;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(this);
    }

    /** The fragments currently added, in the order they were added. */
    public List<Fragment> getFragments() {
        return Collections.unmodifiableList(new ArrayList<>(added));
    }

    public Fragment findFragmentByTag(String tag) {
        if (tag == null) {
            return null;
        }
        for (int i = added.size() - 1; i >= 0; i--) {
            if (tag.equals(added.get(i).tag)) {
                return added.get(i);
            }
        }
        return null;
    }

    public Fragment findFragmentById(int id) {
        for (int i = added.size() - 1; i >= 0; i--) {
            if (added.get(i).containerId == id) {
                return added.get(i);
            }
        }
        return null;
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    /**
     * Always false in this stub; the library returns true once the host's state is saved, after
     * which commit() throws.
     */
    public boolean isStateSaved() {
        return false;
    }

    /** Runs every committed transaction that has not run yet; returns whether any ran. */
    public boolean executePendingTransactions() {
        // The library throws IllegalStateException when called while transactions run; this stub
        // returns false.
        if (executing) {
            return false;
        }
        boolean didSomething = false;
        executing = true;
        try {
            while (!pending.isEmpty()) {
                FragmentTransaction next = pending.remove(0);
                next.run();
                didSomething = true;
            }
        } finally {
            executing = false;
        }
        return didSomething;
    }

    void enqueue(FragmentTransaction transaction) {
        // This stub throws for commitAllowingStateLoss too; the library silently drops such a
        // transaction on a destroyed manager.
        if (destroyed) {
            throw new IllegalStateException("FragmentManager has been destroyed");
        }
        pending.add(transaction);
        mainHandler.removeCallbacks(execPending);
        mainHandler.post(execPending);
    }

    void runNow(FragmentTransaction transaction) {
        if (executing) {
            // A commitNow from inside a running transaction (e.g. a pager placing a page while a
            // fragment's view is attached) runs nested rather than failing.
            transaction.run();
            return;
        }
        executing = true;
        try {
            transaction.run();
        } finally {
            executing = false;
        }
    }

    // ---- operations used by FragmentTransaction ----

    void addFragment(Fragment f, int containerId, String tag) {
        if (f.fragmentManager != null && f.fragmentManager != this) {
            throw new IllegalStateException("Fragment " + f + " is already attached to another FragmentManager");
        }
        if (added.contains(f)) {
            throw new IllegalStateException("Fragment already added: " + f);
        }
        // The library throws when a fragment's container id or tag would change; this stub
        // overwrites them.
        if (containerId != 0) {
            f.containerId = containerId;
        }
        if (tag != null) {
            f.tag = tag;
        }
        f.fragmentManager = this;
        f.parentFragment = parent;
        f.added = true;
        f.removing = false;
        added.add(f);
        moveToState(f);
    }

    void removeFragment(Fragment f) {
        if (!added.remove(f)) {
            return;
        }
        f.added = false;
        f.removing = true;
        moveToState(f);
        f.removing = false;
        f.fragmentManager = null;
        f.parentFragment = null;
    }

    void replaceFragments(int containerId, Fragment f, String tag) {
        for (Fragment old : new ArrayList<>(added)) {
            if (old != f && old.containerId == containerId) {
                removeFragment(old);
            }
        }
        if (!added.contains(f)) {
            addFragment(f, containerId, tag);
        }
    }

    void setHidden(Fragment f, boolean hidden) {
        if (f.hidden == hidden) {
            return;
        }
        f.hidden = hidden;
        if (f.view != null) {
            f.view.setVisibility(hidden ? View.GONE : View.VISIBLE);
        }
        f.onHiddenChanged(hidden);
    }

    void setMaxState(Fragment f, Lifecycle.State state) {
        switch (state) {
            case RESUMED:
                f.maxState = Fragment.RESUMED;
                break;
            case STARTED:
                f.maxState = Fragment.STARTED;
                break;
            case CREATED:
                f.maxState = Fragment.CREATED;
                break;
            // The library throws for DESTROYED, and for INITIALIZED once the fragment is created;
            // here both detach the fragment.
            default:
                f.maxState = Fragment.INITIALIZING;
        }
        moveToState(f);
    }

    // ---- state ----

    /** Called when the host reaches a new state; every added fragment follows it. */
    void dispatchState(int state) {
        hostState = state;
        if (state >= Fragment.VIEW_CREATED) {
            executePendingTransactions();
        }
        for (Fragment f : new ArrayList<>(added)) {
            moveToState(f);
        }
        if (state == Fragment.INITIALIZING) {
            destroyed = true;
        }
    }

    private int targetState(Fragment f) {
        if (!f.added || f.removing) {
            return Fragment.INITIALIZING;
        }
        int target = Math.min(hostState, f.maxState);
        // A fragment with a container but no container view yet waits at CREATED.
        if (target >= Fragment.VIEW_CREATED && f.view == null && f.state < Fragment.VIEW_CREATED
                && f.containerId != 0 && findContainer(f.containerId) == null) {
            target = Fragment.CREATED;
        }
        return target;
    }

    void moveToState(Fragment f) {
        int target = targetState(f);
        while (f.state < target) {
            switch (f.state) {
                case Fragment.INITIALIZING:
                    f.host = activity;
                    f.fragmentManager = this;
                    f.parentFragment = parent;
                    f.state = Fragment.ATTACHED;
                    f.performAttach();
                    break;
                case Fragment.ATTACHED:
                    f.state = Fragment.CREATED;
                    f.performCreate();
                    break;
                case Fragment.CREATED:
                    ViewGroup container = f.containerId != 0 ? findContainer(f.containerId) : null;
                    if (f.containerId != 0 && container == null) {
                        throw new IllegalArgumentException("No view found for id 0x"
                                + Integer.toHexString(f.containerId) + " for fragment " + f);
                    }
                    f.state = Fragment.VIEW_CREATED;
                    f.performCreateView(container);
                    f.performActivityCreated();
                    break;
                case Fragment.VIEW_CREATED:
                    f.state = Fragment.STARTED;
                    f.performStart();
                    break;
                case Fragment.STARTED:
                    f.state = Fragment.RESUMED;
                    f.performResume();
                    break;
                default:
                    return;
            }
        }
        while (f.state > target) {
            switch (f.state) {
                case Fragment.RESUMED:
                    f.state = Fragment.STARTED;
                    f.performPause();
                    break;
                case Fragment.STARTED:
                    f.state = Fragment.VIEW_CREATED;
                    f.performStop();
                    break;
                case Fragment.VIEW_CREATED:
                    f.state = Fragment.CREATED;
                    f.performDestroyView();
                    break;
                case Fragment.CREATED:
                    f.state = Fragment.ATTACHED;
                    f.performDestroy();
                    break;
                case Fragment.ATTACHED:
                    f.state = Fragment.INITIALIZING;
                    f.performDetach();
                    f.host = null;
                    break;
                default:
                    return;
            }
        }
    }

    private ViewGroup findContainer(int id) {
        View found;
        if (parent != null) {
            found = parent.view != null ? parent.view.findViewById(id) : null;
        } else {
            found = activity.findViewById(id);
        }
        return found instanceof ViewGroup ? (ViewGroup) found : null;
    }
}
