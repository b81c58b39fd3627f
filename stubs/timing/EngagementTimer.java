/* Stand-in for an analytics-library engagement timer; only what ActionRunnable's merged role uses. */
package timing;

public abstract class EngagementTimer {
    /** A ScheduledTask. */
    public Object delayedTask;

    public abstract void record(long elapsedTime, boolean first, boolean second);
}
