/* Stand-in for an AppLovin SDK class; only what library-internal files use. */
package com.applovin.impl.sdk;

public class TimestampTracker {
    public long time;

    public static void recordTime(TimestampTracker tracker, Long time) {
        tracker.time = time;
    }
}
