package com.privavan.privavan.app.layout;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.privavan.privavan.app.common.ProtectedAppsHelper;

/**
 * Buttons of the main screen's dialogs. Kinds 0 ("NO") and 1 ("Exit App") of the rate dialog
 * leave the app, 2 ("YES") opens the store page (the web page when no store app is there), and 3
 * opens the protected-apps screen.
 */
public final class DialogButtonListener implements DialogInterface.OnClickListener {
    /**
     * This is a ProtectedAppsHelper for kind 3 and a MainActivity for every other kind. Any other
     * type makes the cast throw.
     */
    public final Object target;
    public final int kind;

    public DialogButtonListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (kind == 3) {
            ((ProtectedAppsHelper) target).openProtectedApps();
            return;
        }
        MainActivity activity = (MainActivity) target;
        // Set for every rate-dialog button, including the ones that only finish the activity.
        activity.rateDialogShown = true;
        if (kind != 2) {
            activity.finish();
            return;
        }
        String packageName = activity.getPackageName();
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)));
        }
    }
}
