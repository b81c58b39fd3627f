/*
 * Supplies an ActionMode callback whose onCreateActionMode returns false, which cancels the action
 * mode so no contextual bar appears; the constructor's kind argument is ignored.
 */
package com.privavan.privavan.app.layout;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

public final class EmptyActionModeCallback implements ActionMode.Callback {
    public EmptyActionModeCallback(int kind) {
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        return false;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        return false;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        return false;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
    }
}
