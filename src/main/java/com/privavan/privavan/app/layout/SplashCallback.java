/*
 * Chains the splash screen's startup requests. For kind 0, a successful artists response fills
 * ArtistCache and asks the activity to fetch lyrics. For other kinds, a successful page is
 * processed and stored in LyricsCache. Every error status, failure or finished lyrics load opens
 * the main activity, whether or not the caches were filled.
 */
package com.privavan.privavan.app.layout;

import com.privavan.privavan.app.model.PaginatedLyric;

import java.util.List;

import cache.ArtistCache;
import cache.LyricsCache;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import util.AppUtils;

public final class SplashCallback implements Callback {

	public final int kind;

	public final SplashScreenActivity activity;

	public SplashCallback(SplashScreenActivity activity, int kind) {
		this.kind = kind;
		this.activity = activity;
	}

	@Override
	public void onResponse(Call call, Response response) {
		switch (kind) {
			case 0:
				if (response.isSuccessful()) {
					ArtistCache.instance.artists = (List) response.body();

					// The lyrics request starts only after the artists arrived; otherwise the main
					// screen opens at once.
					activity.fetchLyrics();

					return;
				}

				activity.openMainActivity();

				return;
			default:
				if (response.isSuccessful()) {
					PaginatedLyric lyrics = (PaginatedLyric) response.body();

					AppUtils.processLyrics(lyrics);

					LyricsCache.instance.lyrics = lyrics;

					activity.openMainActivity();

					return;
				}

				activity.openMainActivity();

				return;
		}
	}

	@Override
	public void onFailure(Call call, Throwable t) {
		switch (kind) {
			case 0:
				activity.openMainActivity();

				return;
			default:
				activity.openMainActivity();

				return;
		}
	}

}
