/* Stand-in for an analytics-library event logger; only what ActionRunnable's merged role uses. */
package analytics;

import android.os.Bundle;

public interface EventLogger {
    void logEvent(String origin, String name, Bundle params, long timestamp);
}
