/*
 * Handles local broadcasts for the main activity. Kind 0 shows the connectivity state in a
 * snackbar and then sends a fragmentInternetUpdater broadcast while a connection exists. Any other
 * kind refreshes the notification badge.
 */
package com.privavan.privavan.app.layout;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import util.AppUtils;

public final class LocalInternetReceiver extends BroadcastReceiver {
    public final int kind;
    public final MainActivity activity;

    public LocalInternetReceiver(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (kind) {
            case 0:
                String status = AppUtils.getConnectivityStatusString(context);
                activity.helper.showConnectivitySnackbar(activity.mainContent, status);
                // The snackbar appears even when offline; the update broadcast goes out only when
                // the connectivity status is nonzero.
                if (AppUtils.getConnectivityStatus(activity) != 0) {
                    Intent updateIntent = new Intent("fragmentInternetUpdater");
                    LocalBroadcastManager.getInstance(activity).sendBroadcast(updateIntent);
                    return;
                }
                return;
            default:
                activity.updateNotificationBadge();
        }
    }
}
