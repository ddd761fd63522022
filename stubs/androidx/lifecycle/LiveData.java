// Stand-in for androidx.lifecycle:lifecycle-livedata-core (LiveData): only the members this project calls.
package androidx.lifecycle;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds a value and hands it, on the main thread, to observers whose owner is at least STARTED
 * (or to forever observers). Each observer gets a value once, tracked by a version number.
 */
public abstract class LiveData<T> {
    private static final Object NOT_SET = new Object();
    private static final int START_VERSION = -1;

    private final Map<Observer<? super T>, Wrapper> observers = new LinkedHashMap<>();
    private Object data = NOT_SET;
    private int version = START_VERSION;
    private int activeCount = 0;
    private final Object pendingLock = new Object();
    private Object pendingData = NOT_SET;
    private final Runnable postValueRunnable = () -> {
        Object value;
        synchronized (pendingLock) {
            value = pendingData;
            pendingData = NOT_SET;
        }
        @SuppressWarnings("unchecked") T typed = (T) value;
        setValue(typed);
    };

    public LiveData() {
    }

    public LiveData(T value) {
        data = value;
        version = START_VERSION + 1;
    }

    private class Wrapper {
        final Observer<? super T> observer;
        final LifecycleOwner owner;
        LifecycleEventObserver lifecycleObserver;
        boolean active;
        int lastVersion = START_VERSION;

        Wrapper(Observer<? super T> observer, LifecycleOwner owner) {
            this.observer = observer;
            this.owner = owner;
        }

        boolean shouldBeActive() {
            return owner == null || owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED);
        }

        void setActive(boolean nowActive) {
            if (nowActive == active) {
                return;
            }
            active = nowActive;
            boolean wasInactive = activeCount == 0;
            activeCount += nowActive ? 1 : -1;
            if (wasInactive && nowActive) {
                onActive();
            }
            if (activeCount == 0 && !nowActive) {
                onInactive();
            }
            if (active) {
                considerNotify(this);
            }
        }
    }

    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        assertMainThread("observe");
        if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            return;
        }
        Wrapper existing = observers.get(observer);
        if (existing != null) {
            if (existing.owner != owner) {
                throw new IllegalArgumentException("Cannot add the same observer with different lifecycles");
            }
            return;
        }
        Wrapper wrapper = new Wrapper(observer, owner);
        observers.put(observer, wrapper);
        wrapper.lifecycleObserver = (source, event) -> {
            if (source.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
                removeObserver(observer);
                return;
            }
            wrapper.setActive(wrapper.shouldBeActive());
        };
        owner.getLifecycle().addObserver(wrapper.lifecycleObserver);
    }

    public void observeForever(Observer<? super T> observer) {
        assertMainThread("observeForever");
        // An observer already added through observe is ignored here; androidx throws
        // IllegalArgumentException when it is passed to observeForever.
        if (observers.containsKey(observer)) {
            return;
        }
        Wrapper wrapper = new Wrapper(observer, null);
        observers.put(observer, wrapper);
        wrapper.setActive(true);
    }

    public void removeObserver(Observer<? super T> observer) {
        assertMainThread("removeObserver");
        Wrapper wrapper = observers.remove(observer);
        if (wrapper == null) {
            return;
        }
        if (wrapper.owner != null && wrapper.lifecycleObserver != null) {
            wrapper.owner.getLifecycle().removeObserver(wrapper.lifecycleObserver);
        }
        wrapper.setActive(false);
    }

    public void removeObservers(LifecycleOwner owner) {
        for (Wrapper wrapper : new ArrayList<>(observers.values())) {
            if (wrapper.owner == owner) {
                removeObserver(wrapper.observer);
            }
        }
    }

    protected void setValue(T value) {
        assertMainThread("setValue");
        version++;
        data = value;
        List<Wrapper> snapshot = new ArrayList<>(observers.values());
        for (Wrapper wrapper : snapshot) {
            if (observers.get(wrapper.observer) == wrapper) {
                considerNotify(wrapper);
            }
        }
    }

    /** Sets the value from any thread; the main thread applies the latest posted value. */
    protected void postValue(T value) {
        boolean postTask;
        synchronized (pendingLock) {
            postTask = pendingData == NOT_SET;
            pendingData = value;
        }
        if (postTask) {
            new Handler(Looper.getMainLooper()).post(postValueRunnable);
        }
    }

    @SuppressWarnings("unchecked")
    public T getValue() {
        Object value = data;
        return value == NOT_SET ? null : (T) value;
    }

    public boolean isInitialized() {
        return data != NOT_SET;
    }

    public boolean hasObservers() {
        return !observers.isEmpty();
    }

    public boolean hasActiveObservers() {
        return activeCount > 0;
    }

    protected void onActive() {
    }

    protected void onInactive() {
    }

    @SuppressWarnings("unchecked")
    private void considerNotify(Wrapper wrapper) {
        if (!wrapper.active) {
            return;
        }
        if (!wrapper.shouldBeActive()) {
            wrapper.setActive(false);
            return;
        }
        if (wrapper.lastVersion >= version) {
            return;
        }
        wrapper.lastVersion = version;
        wrapper.observer.onChanged((T) data);
    }

    private static void assertMainThread(String method) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Cannot invoke " + method + " on a background thread");
        }
    }
}
