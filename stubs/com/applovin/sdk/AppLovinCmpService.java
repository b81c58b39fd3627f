/* Stand-in for AppLovin's consent (CMP) service: the flow completes at once, without error. */
package com.applovin.sdk;

import android.app.Activity;

public class AppLovinCmpService {
    public void showCmpForExistingUser(Activity activity, OnCompletedListener listener) {
        // Completes at once with no error and no consent screen, unlike AppLovin, which shows its
        // flow first.
        listener.onCompleted(null);
    }

    public interface OnCompletedListener {
        /** error is null when the flow succeeded. */
        void onCompleted(AppLovinCmpError error);
    }
}
