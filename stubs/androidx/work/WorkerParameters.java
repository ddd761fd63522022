// Stand-in for androidx.work:work-runtime (WorkerParameters): only the members this project calls.
package androidx.work;

import java.util.UUID;

/** What a worker is told about the run it is created for. */
public final class WorkerParameters {
    private final UUID id;
    private final int runAttemptCount;

    WorkerParameters(UUID id, int runAttemptCount) {
        this.id = id;
        this.runAttemptCount = runAttemptCount;
    }

    public UUID getId() {
        return id;
    }

    public int getRunAttemptCount() {
        return runAttemptCount;
    }
}
