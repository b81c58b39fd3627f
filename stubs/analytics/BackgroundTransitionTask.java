/* Stand-in for an analytics-library task run when the app goes to the background; only what ActionRunnable's merged role uses. */
package analytics;

import holders.TargetHolder;

public class BackgroundTransitionTask {
    /** Holds the SessionTracker. */
    public TargetHolder holder;
    public long timestamp;
    public long elapsedTime;
}
