/* Stand-in for an AppLovin SDK class; only what library-internal files use. */
package com.applovin.impl.sdk;

import android.app.Activity;

public class LifecycleTracker {
    public Activity activity;
    public String lastEvent;

    public static void handleActivity(LifecycleTracker tracker, Activity activity) {
        tracker.activity = activity;
    }

    public static void handleEvent(LifecycleTracker tracker, String event) {
        tracker.lastEvent = event;
    }
}
