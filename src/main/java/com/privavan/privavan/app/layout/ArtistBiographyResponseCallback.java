/*
 * Retrofit callback for a biography request. On a successful response it opens
 * ArtistBiographyActivity with the artist's id, both names and the parsed Biography, then may show
 * an interstitial ad. adapter.target must be an ArtistBiographiesActivity, because it is cast to
 * one both to start the screen and to reach its ad; any other target throws ClassCastException.
 */
package com.privavan.privavan.app.layout;

import android.content.Intent;
import android.util.Log;

import com.privavan.privavan.app.app.MyApplication;
import com.privavan.privavan.app.model.Artist;
import com.privavan.privavan.app.model.Biography;

import app.common.MultiTagAdapter;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ArtistBiographyResponseCallback implements Callback {

    public final MultiTagAdapter adapter;
    public final int artistId;
    public final Artist artist;

    public ArtistBiographyResponseCallback(
            final MultiTagAdapter adapter,
            final int artistId,
            final Artist artist
    ) {
        this.adapter = adapter;
        this.artistId = artistId;
        this.artist = artist;
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        // Failures are only logged: no screen opens and the user is not told.
        Log.e("ArtistLyricsActivity", t.getMessage());
    }

    @Override
    public final void onResponse(Call call, Response response) {
        // Non-2xx responses fall through silently, so a failed lookup leaves the user on the list.
        if (response.isSuccessful()) {
            Biography biography = (Biography) response.body();
            Intent i = new Intent((ArtistBiographiesActivity) adapter.target,
                    ArtistBiographyActivity.class);
            i.putExtra("artistId", artistId);
            i.putExtra("artistNameDari", artist.getNameDari());
            i.putExtra("artistNameEnglish", artist.getNameEnglish());
            i.putExtra("biography", biography);
            ((ArtistBiographiesActivity) adapter.target).startActivity(i);

            // Show the interstitial unless ads are turned off
            ArtistBiographiesActivity activity = (ArtistBiographiesActivity) adapter.target;
            // The ad is shown only when all three conditions hold: an ad object exists, it has
            // finished loading, and the user has not removed ads.
            if (activity.interstitialAd != null &&
                    activity.interstitialAd.isReady()) {
                if (!MyApplication.getInstance().getPrefs().isAdRemoved()) {
                    activity.interstitialAd.showAd();
                }
            }
        }
    }
}
