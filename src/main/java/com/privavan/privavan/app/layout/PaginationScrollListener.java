/*
 * Loads the next page of latest lyrics when a scroll ends with the last row visible. A fetch
 * starts only if none is in flight (isFetching) and the last batch has not arrived (isLoading).
 * Offline, it shows the connectivity snackbar and undoes the fetch state. Online, it raises the
 * fragment's offset and enqueues the page request with a LyricsPageCallback of kind 1.
 */
package com.privavan.privavan.app.layout;

import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.privavan.privavan.app.model.PaginatedLyric;
import com.privavan.privavan.app.rest.ApiClient;
import com.privavan.privavan.app.rest.ApiInterface;

import retrofit2.Call;
import util.AppUtils;

public final class PaginationScrollListener extends RecyclerView.OnScrollListener {

    public final LatestLyricsFragment fragment;

    public PaginationScrollListener(LatestLyricsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView view, int newState) {
        super.onScrollStateChanged(view, newState);

        int lastVisibleItemPos = fragment.layoutManager.findLastVisibleItemPosition();

        // Fires when the last row is visible: with 20 items, a last visible position of 19 does
        // it; an empty list never does.
        if (fragment.adapter.getItemCount() > 0 && (lastVisibleItemPos == (fragment.adapter.getItemCount() - 1))) {
            if (!fragment.isFetching && !fragment.isLoading) {
                // Set before the request, so further scroll events cannot start a second fetch.
                fragment.isFetching = true;

                fragment.showProgress(true);

                Toast.makeText(fragment.getActivity(), "Fetching more lyrics", Toast.LENGTH_LONG).show();

                // A status of 0 means there is no internet connection.
                if (AppUtils.getConnectivityStatus(fragment.getActivity()) == 0) {
                    String message = AppUtils.getConnectivityStatusString(fragment.getActivity());

                    fragment.notifier.showConnectivitySnackbar(fragment.coordinatorLayout, message);

                    fragment.hideProgress(true);
                    // Reset so a later scroll can try again once the connection is back.
                    fragment.isFetching = false;
                } else {
                    // The offset moves up by one per request, e.g. from 0 to 1 on the first fetch
                    // from scrolling.
                    fragment.offset = fragment.offset + 1;

                    ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);

                    Call<PaginatedLyric> call = apiService.getAllLyrics(fragment.pageSize, fragment.offset);

                    // Kind 1 makes the callback append the page instead of replacing the list.
                    call.enqueue(new LyricsPageCallback(fragment, 1));
                }
            }
        }
    }

}
