/* Stand-in for an analytics-library session tracker; only what ActionRunnable's merged role uses. */
package analytics;

import android.os.Looper;

import timing.EngagementTimer;

public class SessionTracker {
    /** The AnalyticsService. */
    public Object service;
    public EngagementTimer engagementTimer;

    public void checkOnWorkerThread() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("Not on the worker thread");
        }
    }
}
