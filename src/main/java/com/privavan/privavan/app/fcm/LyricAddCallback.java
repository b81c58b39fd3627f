/*
 * Appends a lyric from a Retrofit response to the JSON list of lyrics stored in a favourite artist
 * row, then saves that row. Nothing is written when the call fails or the response is not
 * successful.
 */
package com.privavan.privavan.app.fcm;

import com.privavan.privavan.app.model.Lyric;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import app.db.FavouriteArtist;
import app.db.LyricsDatabaseHelper;
import com.google.gson.Gson;
import util.AppUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class LyricAddCallback implements Callback<Lyric> {
    public final FavouriteArtist entry;
    public final LyricsDatabaseHelper dbHelper;

    public LyricAddCallback(FavouriteArtist entry, LyricsDatabaseHelper dbHelper) {
        this.entry = entry;
        this.dbHelper = dbHelper;
    }

    @Override
    public final void onResponse(Call<Lyric> call, Response<Lyric> response) {
        if (response.isSuccessful()) {
            Lyric body = response.body();
            TypeToken<ArrayList<Lyric>> token = new TypeToken<ArrayList<Lyric>>() {
            };
            Gson gson = AppUtils.getGson();
            // The entry's JSON is parsed as a list of lyrics, the new body is added at its end,
            // and the whole list is serialized back over entry.json. The entry is then saved with
            // updateArtist.
            ArrayList<Lyric> lyrics = gson.fromJson(entry.json, token.getType());
            lyrics.add(body);
            entry.json = gson.toJson(lyrics);
            dbHelper.updateArtist(entry);
        }
    }

    @Override
    public final void onFailure(Call<Lyric> call, Throwable th) {
    }
}
