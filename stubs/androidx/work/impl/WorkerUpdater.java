/* Stand-in for an AndroidX WorkManager class; only what library-internal files use. */
package androidx.work.impl;

import androidx.work.WorkRequest;
import androidx.work.impl.utils.futures.SettableFuture;

public final class WorkerUpdater {
    private WorkerUpdater() {
    }

    /** Applies the updated request and completes the future with it. */
    public static void c(SettableFuture future, WorkManagerImpl workManager, WorkRequest request) {
        future.set(request);
    }
}
