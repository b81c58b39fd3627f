/*
 * Handles Retrofit results for pages of the latest lyrics list in LatestLyricsFragment. Kind 0 is
 * the first page: it replaces the list, caches the page and clears the app's notification state.
 * Any other kind is a further page, which is appended and may mark the list as complete. Every
 * path, whether a success, an error status or a failure, ends by hiding the fragment's progress.
 * Failures also show a snackbar with the throwable's message.
 */
package com.privavan.privavan.app.layout;

import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;

import com.privavan.privavan.app.app.MyApplication;
import com.privavan.privavan.app.model.PaginatedLyric;

import cache.LyricsCache;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import util.AppUtils;

public final class LyricsPageCallback implements Callback {

    public final LatestLyricsFragment fragment;

    /**
     * 0 for the first page; any other value, such as the 1 sent by PaginationScrollListener, for a
     * further page.
     */
    public final int kind;

    public LyricsPageCallback(LatestLyricsFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call call, Response response) {
        switch (kind) {
            case 0:
                if (response.isSuccessful()) {
                    PaginatedLyric lyrics = (PaginatedLyric) response.body();

                    AppUtils.processLyrics(lyrics);

                    // The first page replaces the lyrics shown, so a refresh does not repeat them.
                    fragment.lyrics.clear();
                    fragment.lyrics.addAll(lyrics.getLyrics());
                    fragment.adapter.notifyDataSetChanged();

                    // The shown first page is also kept in the LyricsCache singleton.
                    LyricsCache.instance.lyrics = lyrics;

                    // The activity steps run only while the fragment is attached, since
                    // getActivity() returns null otherwise.
                    if (fragment.isAdded()) {
                        ((MainActivity) fragment.getActivity()).bottomNavigation.setNotification("", 1);
                        ((MainActivity) fragment.getActivity()).notificationCount = 0;

                        // Loading the first page counts as seeing new lyrics: the badge on bottom
                        // navigation item 1 and the count are reset, then the stored firebase
                        // data, all of the app's notifications and the stored notifications list
                        // are removed.
                        SharedPreferences.Editor firebaseEditor = MyApplication.getInstance().getPrefs().editor;
                        firebaseEditor.remove("background_firebasedata");
                        firebaseEditor.apply();

                        NotificationManager manager = (NotificationManager) MyApplication.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);

                        manager.cancelAll();

                        SharedPreferences.Editor notificationsEditor = MyApplication.getInstance().getPrefs().editor;
                        notificationsEditor.remove("notifications");
                        notificationsEditor.apply();
                    }
                }

                // Reached on success and on an error status alike, so the spinner stops either
                // way.
                fragment.hideProgress(true);
                return;
            default:
                if (response.isSuccessful()) {
                    fragment.isFetching = false;

                    PaginatedLyric lyrics = (PaginatedLyric) response.body();

                    // A last batch sets isLoading, which stops the scroll listener from asking for
                    // more pages.
                    fragment.isLoading = lyrics.isLastBatch();

                    // The further page goes after the lyrics already shown, in the server's order.
                    fragment.lyrics.addAll(lyrics.getLyrics());
                    fragment.adapter.notifyDataSetChanged();
                }

                fragment.hideProgress(true);
                return;
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        switch (kind) {
            case 0:
                // Both kinds show the same message with the throwable's text and stop the spinner.
                fragment.notifier.showSnackbar(fragment.coordinatorLayout, "An error has occurred, please try again! " + t.getMessage());
                fragment.hideProgress(true);
                return;
            default:
                fragment.notifier.showSnackbar(fragment.coordinatorLayout, "An error has occurred, please try again! " + t.getMessage());

                fragment.hideProgress(true);
                return;
        }
    }

}
