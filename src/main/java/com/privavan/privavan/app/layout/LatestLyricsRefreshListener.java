package com.privavan.privavan.app.layout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Pull-to-refresh handler for the latest lyrics list. It resets the paging state before loading.
 */
public final class LatestLyricsRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final LatestLyricsFragment fragment;

    public LatestLyricsRefreshListener(LatestLyricsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        // A pull to refresh reloads the latest lyrics list from its first page.
        fragment.offset = 0;
        fragment.isLoading = false;
        fragment.loadLyrics();
    }
}
