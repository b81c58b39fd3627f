/* Stand-in for an analytics-library log; only what ActionRunnable's merged role uses. */
package analytics;

import android.util.Log;

public class AnalyticsLog {
    public final Channel debugChannel = new Channel();

    public static class Channel {
        public void log(String message) {
            Log.d("AnalyticsLog", message);
        }
    }
}
