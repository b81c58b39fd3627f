/*
 * Turns each change of the search text into a server autocomplete request, but only once the
 * trimmed text has at least two characters. With no connection it shows the connectivity snackbar
 * in the fragment's coordinator layout and reports the change as handled. Otherwise it enqueues
 * the request with a ResponseHandler built from this listener and kind 5. The suggestions list and
 * cursor adapter are only stored here.
 */
package com.privavan.privavan.app.layout;

import androidx.appcompat.widget.SearchView;
import androidx.cursoradapter.widget.CursorAdapter;
import androidx.cursoradapter.widget.SimpleCursorAdapter;

import com.privavan.privavan.app.fcm.ResponseHandler;
import com.privavan.privavan.app.rest.ApiClient;
import com.privavan.privavan.app.rest.ApiInterface;

import java.util.ArrayList;
import java.util.List;

import util.AppUtils;

public final class AutoCompleteQueryListener implements SearchView.OnQueryTextListener {

    public final LatestLyricsFragment fragment;

    public final List suggestions;

    public final CursorAdapter adapter;

    public AutoCompleteQueryListener(LatestLyricsFragment fragment, ArrayList suggestions, SimpleCursorAdapter adapter) {
        this.fragment = fragment;
        this.suggestions = suggestions;
        this.adapter = adapter;
    }

    @Override
    public boolean onQueryTextSubmit(String newText) {
        // False leaves the submit to SearchView's default handling.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Trimming comes first, so "  a " counts as one character and sends nothing.
        if (newText.trim().length() >= 2) {
            // A status of 0 means there is no internet connection.
            if (AppUtils.getConnectivityStatus(fragment.getActivity()) == 0) {
                String message = AppUtils.getConnectivityStatusString(fragment.getActivity());

                fragment.notifier.showConnectivitySnackbar(fragment.coordinatorLayout, message);

                // True tells SearchView the change was handled; no request is made while offline.
                return true;
            } else {
                ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);

                apiService.autoComplete(newText.trim()).enqueue(new ResponseHandler(this, 5));
            }
        }

        return false;
    }

}
