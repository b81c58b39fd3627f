package com.privavan.privavan.app.layout;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import util.AppUtils;

/**
 * Kind 0 handles connectivity changes. Any other kind refreshes the notification badge.
 */
public final class LocalInternetReceiver extends BroadcastReceiver {
    public final int kind;
    public final MainActivity activity;

    public LocalInternetReceiver(MainActivity mainActivity, int kind) {
        this.kind = kind;
        this.activity = mainActivity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        int i = this.kind;
        MainActivity mainActivity = this.activity;
        switch (i) {
            case 0:
                String status = AppUtils.getConnectivityStatusString(context);
                // The status is always shown, even when offline.
                mainActivity.helper.showConnectivitySnackbar(mainActivity.mainContent, status);
                // Fragments are told to refresh only when status is non-zero. The broadcast is
                // local, so it stays inside this app process.
                if (AppUtils.getConnectivityStatus(mainActivity) != 0) {
                    Intent updateIntent = new Intent("fragmentInternetUpdater");
                    LocalBroadcastManager.getInstance(mainActivity).sendBroadcast(updateIntent);
                    return;
                }
                return;
            default:
                mainActivity.updateNotificationBadge();
        }
    }
}
