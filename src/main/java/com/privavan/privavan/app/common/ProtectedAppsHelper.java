package com.privavan.privavan.app.common;

import android.content.Context;
import android.content.Intent;

import com.privavan.privavan.app.layout.MainActivity;

/**
 * Opens Huawei's protected-apps screen, where the user lets the app run for notifications, and
 * records that the prompt needs no repeating.
 */
public final class ProtectedAppsHelper {
    public final MainActivity activity;

    public ProtectedAppsHelper(MainActivity activity) {
        this.activity = activity;
    }

    public void openProtectedApps() {
        Intent intent = new Intent();
        intent.setClassName("com.huawei.systemmanager", "com.huawei.systemmanager.optimize.process.ProtectActivity");
        // On a device without this screen this throws ActivityNotFoundException, and then the flag
        // below is not written.
        activity.startActivity(intent);
        activity.getSharedPreferences("ProtectedApps", Context.MODE_PRIVATE).edit()
                .putBoolean("skipProtectedAppsMessage", true).apply();
    }
}
