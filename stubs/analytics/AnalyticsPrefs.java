/* Stand-in for an analytics-library preference store; only what ActionRunnable's merged role uses. */
package analytics;

import java.util.concurrent.atomic.AtomicBoolean;

public class AnalyticsPrefs {
    public final AtomicBoolean backgroundFlag = new AtomicBoolean();
}
