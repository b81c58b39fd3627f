/* Stand-in for an AppLovin SDK class; only what library-internal files use. */
package com.applovin.impl.sdk;

import android.view.View;

public class ViewTracker {
    public View view;

    public static void trackView(ViewTracker tracker, View view) {
        tracker.view = view;
    }
}
