/*
 * Ignores the kind passed to its constructor and does nothing when the dialog is dismissed.
 */
package com.privavan.privavan.app.layout;

import android.content.DialogInterface;

public final class SheetDismissListener implements DialogInterface.OnDismissListener {
    public SheetDismissListener(int kind) {
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {}

}
