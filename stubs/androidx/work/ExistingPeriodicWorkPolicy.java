// Stand-in for androidx.work:work-runtime (ExistingPeriodicWorkPolicy): only the members this project calls.
package androidx.work;

/** What a unique periodic request does when one of its name is already enqueued. */
public enum ExistingPeriodicWorkPolicy {
    KEEP
}
