/* Stand-in for an analytics-library delayed task; only what ActionRunnable's merged role uses. */
package analytics;

public interface ScheduledTask {
    void cancel();
}
