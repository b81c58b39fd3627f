/*
 * Reloads the artist list in the given fragment each time a swipe-to-refresh gesture fires on the
 * layout this listener is attached to.
 */
package com.privavan.privavan.app.layout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class ArtistsRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final ArtistsFragment fragment;

    public ArtistsRefreshListener(ArtistsFragment artistsFragment) {
        this.fragment = artistsFragment;
    }

    @Override
    public final void onRefresh() {
        this.fragment.loadArtists();
    }
}
