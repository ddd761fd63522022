// Stand-in for androidx.lifecycle:lifecycle-runtime (LifecycleRegistry): only the members this project calls.
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A Lifecycle whose state is moved by its owner. Each observer keeps its own state and is walked
 * one event at a time towards the registry's state, so late observers receive the missed events.
 */
public class LifecycleRegistry extends Lifecycle {
    private final Object owner;
    private State state = State.INITIALIZED;
    private final Map<LifecycleObserver, ObserverEntry> observers = new LinkedHashMap<>();

    private static final class ObserverEntry {
        State state;
        final LifecycleEventObserver target;

        ObserverEntry(State state, LifecycleEventObserver target) {
            this.state = state;
            this.target = target;
        }
    }

    public LifecycleRegistry(LifecycleOwner owner) {
        this.owner = owner;
    }

    @Override
    public State getCurrentState() {
        return state;
    }

    public void setCurrentState(State next) {
        moveTo(next);
    }

    public void handleLifecycleEvent(Event event) {
        moveTo(event.getTargetState());
    }

    @Override
    public void addObserver(LifecycleObserver observer) {
        if (observers.containsKey(observer)) {
            return;
        }
        State initial = state == State.DESTROYED ? State.DESTROYED : State.INITIALIZED;
        ObserverEntry entry = new ObserverEntry(initial, Lifecycling.lifecycleEventObserver(observer));
        observers.put(observer, entry);
        sync(entry);
    }

    @Override
    public void removeObserver(LifecycleObserver observer) {
        observers.remove(observer);
    }

    public int getObserverCount() {
        return observers.size();
    }

    private void moveTo(State next) {
        if (state == next) {
            return;
        }
        if (state == State.INITIALIZED && next == State.DESTROYED) {
            throw new IllegalStateException("no event down from INITIALIZED");
        }
        // The library drops all observers on reaching DESTROYED and checks for the main thread;
        // this stub does neither.
        state = next;
        List<ObserverEntry> snapshot = new ArrayList<>(observers.values());
        // Moves down notify observers in the order they were added; the library notifies the
        // newest first.
        for (ObserverEntry entry : snapshot) {
            if (observers.containsValue(entry)) {
                sync(entry);
            }
        }
    }

    /** Sends the events that take one observer from its own state to the registry's state. */
    private void sync(ObserverEntry entry) {
        LifecycleOwner lifecycleOwner = (LifecycleOwner) owner;
        while (entry.state.compareTo(state) < 0 && observers.containsValue(entry)) {
            Event event = Event.upFrom(entry.state);
            if (event == null) {
                break;
            }
            entry.state = event.getTargetState();
            entry.target.onStateChanged(lifecycleOwner, event);
        }
        while (entry.state.compareTo(state) > 0 && observers.containsValue(entry)) {
            Event event = Event.downFrom(entry.state);
            if (event == null) {
                break;
            }
            entry.state = event.getTargetState();
            entry.target.onStateChanged(lifecycleOwner, event);
        }
    }
}
