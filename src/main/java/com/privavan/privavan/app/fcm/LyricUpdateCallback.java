/*
 * Applies a lyric fetched over Retrofit to two stored copies of it. The first is the row in the
 * "lyrics" table whose id equals lyricId. The second is the lyric kept inside the JSON list of the
 * favourite artist whose id equals entryId. The first copy is written through dbHelper. The second
 * goes through a new LyricsDatabaseHelper built on the messaging service. A failed or unsuccessful
 * call changes neither copy.
 */
package com.privavan.privavan.app.fcm;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.privavan.privavan.app.model.Lyric;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import app.db.FavouriteArtist;
import app.db.FavouriteLyric;
import app.db.LyricsDatabaseHelper;
import com.google.gson.Gson;
import util.AppUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class LyricUpdateCallback implements Callback<Lyric> {
    public final MyFirebaseMessagingService service;
    public final LyricsDatabaseHelper dbHelper;
    /**
     * Selects the row of the "lyrics" table to rewrite.
     */
    public final int lyricId;
    /**
     * Selects the artist entry whose stored JSON list is searched for the lyric.
     */
    public final int entryId;

    public LyricUpdateCallback(MyFirebaseMessagingService service, LyricsDatabaseHelper dbHelper, int lyricId, int entryId) {
        this.service = service;
        this.dbHelper = dbHelper;
        this.lyricId = lyricId;
        this.entryId = entryId;
    }

    @Override
    public final void onResponse(Call<Lyric> call, Response<Lyric> response) {
        if (response.isSuccessful()) {
            Lyric lyric = response.body();
            // Update the stored lyric row with the new bodies
            ArrayList<FavouriteLyric> lyrics = dbHelper.getLyrics();
            if (lyrics.size() > 0) {
                for (FavouriteLyric row : lyrics) {
                    if (row.id == lyricId) {
                        // Only the two bodies come from the response; the other fields keep the
                        // values just read from the database.
                        row.bodyDari = lyric.getBodyDari();
                        row.bodyEnglish = lyric.getBodyEnglish();
                        SQLiteDatabase writableDatabase = dbHelper.getWritableDatabase();
                        ContentValues values = new ContentValues();
                        values.put("nameDari", row.nameDari);
                        values.put("nameEnglish", row.nameEnglish);
                        values.put("bodyDari", row.bodyDari);
                        values.put("bodyEnglish", row.bodyEnglish);
                        values.put("youtubeTitle", row.youtubeTitle);
                        values.put("artistNameEnglish", row.artistNameEnglish);
                        values.put("artistNameDari", row.artistNameDari);
                        // All seven columns are written back, not just the bodies, so the row ends
                        // up with the values held in this FavouriteLyric object.
                        writableDatabase.update("lyrics", values, "id = ?", new String[]{String.valueOf(row.id)});
                    }
                }
            }
            // The JSON list is matched on the id carried in the response, not on lyricId, so the
            // two copies are located independently.
            int id = lyric.getId();
            String bodyDari = lyric.getBodyDari();
            String bodyEnglish = lyric.getBodyEnglish();
            // Update the copy of the lyric kept as JSON inside the matching entry
            LyricsDatabaseHelper entryHelper = new LyricsDatabaseHelper(service);
            ArrayList<FavouriteArtist> entries = entryHelper.getArtists();
            if (entries.size() > 0) {
                for (FavouriteArtist entry : entries) {
                    if (entry.id == entryId) {
                        TypeToken<ArrayList<Lyric>> token = new TypeToken<ArrayList<Lyric>>() {
                        };
                        Gson gson = AppUtils.getGson();
                        ArrayList<Lyric> saved = gson.fromJson(entry.json, token.getType());
                        // found guards the write, so an entry whose list does not contain this
                        // lyric is left untouched in the database.
                        boolean found = false;
                        for (Lyric item : saved) {
                            if (item.getId() == id) {
                                item.setBodyDari(bodyDari);
                                item.setBodyEnglish(bodyEnglish);
                                found = true;
                                // Only the first list item with a matching id is updated.
                                break;
                            }
                        }
                        if (found) {
                            entry.json = gson.toJson(saved);
                            entryHelper.updateArtist(entry);
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void onFailure(Call<Lyric> call, Throwable th) {
    }
}
