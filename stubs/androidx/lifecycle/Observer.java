// Stand-in for androidx.lifecycle:lifecycle-livedata-core (Observer): only the members this project calls.
package androidx.lifecycle;

/** Receives the values a LiveData delivers. */
public interface Observer<T> {
    void onChanged(T value);
}
