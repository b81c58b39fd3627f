/*
 * Pull-to-refresh handler: each swipe calls onRefresh, which asks the held activity to reload its
 * artists through loadArtists, so the activity must be non-null.
 */
package com.privavan.privavan.app.layout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class ArtistBiographiesRefreshListener implements
        SwipeRefreshLayout.OnRefreshListener {

    public final ArtistBiographiesActivity activity;

    public ArtistBiographiesRefreshListener(
            final ArtistBiographiesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        activity.loadArtists();
    }
}
