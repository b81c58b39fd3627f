/* Stand-in for a Chartboost SDK class; only what library-internal files use. */
package com.chartboost.sdk.impl;

import com.chartboost.sdk.callbacks.StartCallback;
import com.chartboost.sdk.events.StartError;

public final class StartCallbackNotifier {
    public static void notifyStartCompleted(StartCallback callback, StartError error) {
        callback.onStartCompleted(error);
    }
}
