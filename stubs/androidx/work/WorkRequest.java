// Stand-in for androidx.work:work-runtime (WorkRequest): only the members this project calls.
package androidx.work;

import java.util.UUID;

/** Which worker class to run, with an id; subclasses say when. */
public abstract class WorkRequest {
    private final UUID id = UUID.randomUUID();
    private final Class<? extends ListenableWorker> workerClass;

    WorkRequest(Class<? extends ListenableWorker> workerClass) {
        this.workerClass = workerClass;
    }

    public UUID getId() {
        return id;
    }

    Class<? extends ListenableWorker> getWorkerClass() {
        return workerClass;
    }
}
