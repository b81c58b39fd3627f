/*
 * Handles the Retrofit reply for the artist list on ArtistBiographiesActivity. A successful reply
 * replaces the activity's list, builds a new ArtistAdapter for it, and stores the same list in
 * ArtistCache. A failure shows a snackbar with the error message instead. Both paths stop the
 * refresh spinner and clear FLAG_NOT_TOUCHABLE so the window takes touches again.
 */
package com.privavan.privavan.app.layout;

import android.view.WindowManager;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.privavan.privavan.app.common.Notifier;
import ui.artists.ArtistAdapter;
import cache.ArtistCache;

public final class ArtistBiographiesCallback implements Callback {

    public final ArtistBiographiesActivity activity;

    public ArtistBiographiesCallback(ArtistBiographiesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call call, Response response) {
        // A reply that is not successful changes nothing on screen, but the spinner and touch
        // block below are still cleared.
        if (response.isSuccessful()) {
            activity.artists = (List) response.body();
            activity.adapter = new ArtistAdapter(activity.artists, activity.gridView, activity.itemListener, true);
            activity.recyclerView.setAdapter(activity.adapter);
            // The cache holds the same list instance as the activity, not a copy.
            ArtistCache.instance.artists = activity.artists;
        }
        activity.swipeRefresh.setRefreshing(false);
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    @Override
    public void onFailure(Call call, Throwable fault) {
        Notifier notifier = activity.notifier;
        String message = "An error has occurred, please try again! " + fault.getMessage();
        notifier.showSnackbar(activity.coordinatorLayout, message);
        activity.swipeRefresh.setRefreshing(false);
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }
}
