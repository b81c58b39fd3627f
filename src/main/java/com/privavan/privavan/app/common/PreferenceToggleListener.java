/*
 * Stores a switch's checked state as a boolean preference through the given editor: kind 0 writes
 * skipProtectedAppsMessage and every other kind writes skipRateDialog. Each change is saved with
 * apply, so the in-memory value updates at once and reaches disk later.
 */
package com.privavan.privavan.app.common;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

public final class PreferenceToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final SharedPreferences.Editor editor;
    public final int kind;
    public final Object target;

    public PreferenceToggleListener(
            Object target,
            SharedPreferences.Editor editor,
            int kind) {

        this.kind = kind;
        this.target = target;
        this.editor = editor;
    }



    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isOn) {

        switch (kind) {
            default:
                editor.putBoolean("skipRateDialog", isOn);
                editor.apply();
                return;

            case 0:
                editor.putBoolean("skipProtectedAppsMessage", isOn);
                editor.apply();
        }
    }


}
