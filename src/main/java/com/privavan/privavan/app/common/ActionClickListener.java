package com.privavan.privavan.app.common;

import android.view.View;

/**
 * Snackbar action handler. Mode 0 (plain snackbar) and every other mode, such as 1 (connectivity),
 * all dismiss the snackbar.
 */
public final class ActionClickListener implements View.OnClickListener {

    public final int mode;
    public final Notifier owner;

    public ActionClickListener(Notifier owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            default:
                // Acts on whichever snackbar owner holds at click time, which may be newer than
                // the one carrying this button.
                owner.snackbar.dismiss();
                return;
            case 0:
                owner.snackbar.dismiss();
        }
    }
}
